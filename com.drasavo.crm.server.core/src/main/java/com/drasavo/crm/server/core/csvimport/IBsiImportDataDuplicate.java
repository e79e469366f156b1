/*
 * Maps rows of BSI_IMPORT_DATA_DUPLICATE, each linking one import data row to another import data
 * row under an item key descriptor, with all three values forming the composite primary key. Both
 * row references point at IBsiImportData.IMPORT_DATA_NR through the joinImportData and
 * joinDuplicateImportData many-to-one joins, and no one-to-many join is declared. The single-table
 * DTYPE discriminator writes 0 for this type.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataDuplicateKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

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
import org.hibernate.annotations.Type;

/**
 * Entity BsiImportDataDuplicate
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_IMPORT_DATA_DUPLICATE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(property = "joinImportData", fromColumn = "IMPORT_DATA_NR", toEntity = IBsiImportData.class, toColumn = "IMPORT_DATA_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinDuplicateImportData", fromColumn = "DUPLICATE_IMPORT_DATA_NR", toEntity = IBsiImportData.class, toColumn = "IMPORT_DATA_NR", requiresReverseJoin = false),
    },
    oneToMany = {
    })
@MetaFinders({
  // The generated find finder takes all three key properties, so it locates at most one row for
  // each combination.
  @MetaFinder(name = "find", propertyNames = {"importDataKey", "duplicateImportDataKey", "itemKeyDescriptor"})
})
public interface IBsiImportDataDuplicate extends IPersistenceEntity<ImportDataDuplicateKey> {
  // The key spans IMPORT_DATA_NR, DUPLICATE_IMPORT_DATA_NR and ITEM_KEY_DESCRIPTOR together, so
  // the same pair of import rows can appear once for each distinct descriptor.
  @Id
  @Columns(columns = {
    @Column(name = "IMPORT_DATA_NR", nullable = false),
    @Column(name = "DUPLICATE_IMPORT_DATA_NR", nullable = false),
    @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)
  })
  ImportDataDuplicateKey getCompositeKey();

  void setCompositeKey(ImportDataDuplicateKey compositeKey);

  void setVersionId(long id);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // These getters map the key columns a second time with insertable and updatable set to false, so
  // their values are written only through the composite key. They have no setters, so changing one
  // means setting a new ImportDataDuplicateKey.
  @Column(name = "IMPORT_DATA_NR", nullable = false, insertable = false, updatable = false)
  ImportDataKey getImportDataKey();

  @Column(name = "DUPLICATE_IMPORT_DATA_NR", nullable = false, insertable = false, updatable = false)
  ImportDataKey getDuplicateImportDataKey();

  // The descriptor column is read through the Hibernate type registered as IDomainKeyDescriptor
  // rather than through a plain column type.
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false, insertable = false, updatable = false)
  @Type(type = "IDomainKeyDescriptor")
  IDomainKeyDescriptor getItemKeyDescriptor();
}
