/*
 * Maps BSI_COMPANY_IMPORT, a row that links a company to an import metadata record and carries
 * nothing beyond its key and version. The key is the pair of company number and import meta
 * number, held in a CompanyImportKey. getCompanyKey and getImportMetaKey expose those columns
 * read-only, so the pair is set only through setCompositeKey. Two many-to-one joins reach the
 * company and the import meta entity. The finder matches both key properties and so returns at
 * most one row.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.csvimport.IBsiImportMeta;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyImportKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Uses the same single-table DTYPE scheme as the other company entities, with this type as
 * discriminator 0.
 */
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name  = "BSI_COMPANY_IMPORT")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "COMPANY_NR", property = "joinCompany", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR"),
  @MetaManyToOne(fromColumn = "IMPORT_META_NR", property = "joinImportMeta", toEntity = IBsiImportMeta.class, toColumn = "IMPORT_META_NR")
}, oneToMany = {})
@MetaFinders({
  @MetaFinder(name  = "find", propertyNames = {"companyKey", "importMetaKey"})
})
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_COMPANY_IMPORTX1", columnNames = {
      "COMPANY_NR"
  }),
  @DatabaseIndex(name = "BSI_COMPANY_IMPORTX2", columnNames = {
      "IMPORT_META_NR"
  })
})
public interface IBsiCompanyImport extends IPersistenceEntity<CompanyImportKey> { 

  @Id
  @Columns(columns = {
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "IMPORT_META_NR", nullable = false)
  })
  public CompanyImportKey getCompositeKey();
  public void setCompositeKey(CompanyImportKey compositeKey);
  
  public void setVersionId(long versionId);
  
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();
  
  // Read-only view of a key column: insertable and updatable are false, so the mapping writes this
  // column only through the composite key.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey();

  @Column(name = "IMPORT_META_NR", nullable = false, insertable = false, updatable = false)
  public ImportMetaKey getImportMetaKey();
}
