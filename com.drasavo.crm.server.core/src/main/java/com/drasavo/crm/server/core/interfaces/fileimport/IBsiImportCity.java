/*
 * Declares the BSI_IMPORT_CITY target record, which holds zip code, city and state, each nullable
 * and up to 60 characters, under an ImportDataKey and a version id. The S1, S2 and bad-row city
 * entities name BsiImportCity as their interfaces target table.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

/**
 * Single-table inheritance with an integer DTYPE; rows of this base type carry 0.
 */
@Table(name = "BSI_IMPORT_CITY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiImportCity extends IPersistenceEntity<ImportDataKey> {

  /**
   * No generator is declared, so the key must be set through setKey before the row is persisted.
   */
  @Id
  @javax.persistence.Column(name = "IMPORT_DATA_NR", nullable = false)
  ImportDataKey getKey();

  void setKey(ImportDataKey key);

  void setVersionId(long versionId);

  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "ZIP_CODE", length = 60, nullable = true)
  String getZipCode();

  void setZipCode(String zipCode);

  @Column(name = "CITY", length = 60, nullable = true)
  String getCity();

  void setCity(String city);

  @Column(name = "STATE", length = 60, nullable = true)
  String getState();

  void setState(String state);

}
