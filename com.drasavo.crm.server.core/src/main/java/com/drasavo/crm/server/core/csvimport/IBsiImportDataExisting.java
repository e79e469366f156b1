/*
 * Maps rows of BSI_IMPORT_DATA_EXISTING, each pairing one import data row with a legal entity key.
 * The import data number and the two columns of that key together form the composite primary key.
 * The joinImportData many-to-one join points at IBsiImportData, which declares the matching
 * joinImportDataExistings one-to-many join on the same IMPORT_DATA_NR column. The find finder
 * looks rows up by import data key and legal entity key, which together cover every key column.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataExistingKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Entity BsiImportDataExisting
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_IMPORT_DATA_EXISTING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(property = "joinImportData", fromColumn = "IMPORT_DATA_NR", toEntity = IBsiImportData.class, toColumn = "IMPORT_DATA_NR")
    },
    oneToMany = {
    })
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {"importDataKey", "legalEntityKey"})
})
public interface IBsiImportDataExisting extends IPersistenceEntity<ImportDataExistingKey> {
  // Because both the legal entity type id and its key number are part of the primary key, one
  // legal entity can be attached to a given import data row only once.
  @Id
  @Columns(columns = {
    @Column(name = "IMPORT_DATA_NR", nullable = false),
    @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false),
    @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false)
  })
  ImportDataExistingKey getCompositeKey();

  void setCompositeKey(ImportDataExistingKey compositeKey);

  void setVersionId(long id);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This getter mirrors a key column with insertable and updatable set to false and has no setter,
  // so the value changes only through setCompositeKey.
  @Column(name = "IMPORT_DATA_NR", nullable = false, insertable = false, updatable = false)
  ImportDataKey getImportDataKey();

  // The legal entity key spans two columns and is assembled by the DynamicDomainRootKey type. The
  // ColumnPropertyNames list matches the Columns list by position, so LEGAL_ENTITY_TYPE_ID maps to
  // typeId and LEGAL_ENTITY_KEY0_NR to key0, and reordering only one list would cross them.
  @Columns(columns = {
    @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, insertable = false, updatable = false),
    @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getLegalEntityKey();
}
