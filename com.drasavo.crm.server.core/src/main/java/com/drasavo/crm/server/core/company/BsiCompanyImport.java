/*
 * Maps BSI_COMPANY_IMPORT, a link row tying a company to an import meta record, identified by both
 * numbers together. Its properties are named with string literals, so "compositeKey", "versionId",
 * "companyKey" and "importMetaKey" in the getters, setters and find must match the mapped property
 * names. The two key parts are read back from the CompanyImportKey and mapped read-only.
 * getBsiCompany and getBsiImportMeta load the linked records when called, and find returns links
 * filtered by either side.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyImportKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * Separate indexes cover COMPANY_NR and IMPORT_META_NR each on its own, next to the composite key;
 * rows of this class carry 0 in DTYPE.
 */
@Table(name = "BSI_COMPANY_IMPORT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_IMPORTX1", columnNames = {"COMPANY_NR"}),
    @DatabaseIndex(name = "BSI_COMPANY_IMPORTX2", columnNames = {"IMPORT_META_NR"})
   })
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"companyKey", "importMetaKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanyImport extends AbstractPersistenceEntityWithCompositeKey<CompanyImportKey> implements IBsiCompanyImport {

  private static final long serialVersionUID = 1L;

  // The CompanyImportKey supplies COMPANY_NR and IMPORT_META_NR; neither column may be null.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "IMPORT_META_NR", nullable = false) })
  public CompanyImportKey getCompositeKey() {
    return (CompanyImportKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CompanyImportKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Company part of the key, null when no key is set; mapped read-only so only the composite key
  // writes the column.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return (getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null);
  }

  @SuppressWarnings("unused")
  private void setCompanyKey(CompanyKey companyKey) {
    // noop
  }

  // Import meta part of the key, handled the same way as getCompanyKey.
  @Override
  @Column(name = "IMPORT_META_NR", nullable = false, insertable = false, updatable = false)
  public ImportMetaKey getImportMetaKey() {
    return (getCompositeKey() != null ? getCompositeKey().getImportMetaKey() : null);
  }

  @SuppressWarnings("unused")
  private void setImportMetaKey(ImportMetaKey importMetaKey) {
    // noop
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0L.
    Long tmp = (Long)getPropertyImpl("versionId");
    return (tmp != null ? tmp.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the linked company, or null when no key is set.
  @Transient
  public com.drasavo.crm.server.core.company.BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {return null;}
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.company.BsiCompany.class, getCompanyKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private com.drasavo.crm.server.core.company.BsiCompany getJoinCompany() {return null;}

  @SuppressWarnings("unused")
  private void setJoinCompany(com.drasavo.crm.server.core.company.BsiCompany joinCompany) {
    // noop
  }

  // Loads the linked BsiImportMeta by the key part, or null when no key is set.
  @Transient
  public com.drasavo.crm.server.core.csvimport.BsiImportMeta getBsiImportMeta() {
    if (getImportMetaKey() == null) {return null;}
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.csvimport.BsiImportMeta.class, getImportMetaKey());
  }

  // Read-only join on IMPORT_META_NR for queries; the getter always returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private com.drasavo.crm.server.core.csvimport.BsiImportMeta getJoinImportMeta() {return null;}

  @SuppressWarnings("unused")
  private void setJoinImportMeta(com.drasavo.crm.server.core.csvimport.BsiImportMeta joinImportMeta) {
    // noop
  }

  // Builds the same filtered select as BsiCompanyFigure.find: each non-null argument adds a bound
  // where part. For example, passing only an import meta key adds a single where part on
  // importMetaKey, and passing neither returns an empty list without running a query.
  public static List<BsiCompanyImport> find(CompanyKey companyKeyFilter, ImportMetaKey importMetaKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiCompanyImport").toContribution();
    if (companyKeyFilter != null) {contrib.where(QL.eq("companyKey", binds.setCompanyKey(companyKeyFilter)));}
    if (importMetaKeyFilter != null) {contrib.where(QL.eq("importMetaKey", binds.setImportMetaKey(importMetaKeyFilter)));}
    if (contrib.getWhereParts().isEmpty()) {return java.util.Collections.emptyList();}
    String query = contrib.toString();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyImport.class, query)).list();
  }
}
