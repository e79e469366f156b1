/*
 * Persistent row of the BSI_S2_CITY table, keyed by a load number plus a row number and holding
 * city, state, zip code, external number and an import city key. Each property is kept in the base
 * class by name, using a BsiS2City_ constant with getPropertyImpl and setPropertyImpl, so a
 * constant and its accessor must agree. The load and row keys are read out of the composite key
 * rather than stored on their own. Annotations mark which columns map into the BsiImportCity
 * target and which property carries the source mapping.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

/**
 * Index BSI_S2_CITYX1 covers LOAD_NR then IMPORT_CITY_NR, so lookups of an import key within one
 * load can use it.
 */
@Table(name = "BSI_S2_CITY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_S2_CITYX1", columnNames = {
        "LOAD_NR",
        "IMPORT_CITY_NR"
    })})
@InterfacesTargetTable(name = "BsiImportCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiS2City extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiS2City {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "LOAD_NR", nullable = false),
          @Column(name = "LOAD_ROW_NR", nullable = false)
      }
  )
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl(BsiS2City_.compositeKey);
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl(BsiS2City_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    // LOAD_NR is written through the composite key, so this column is marked neither insertable
    // nor updatable; with no composite key set the result is null rather than an exception.
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // The empty body discards the argument: the load key changes only through setCompositeKey.
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
  }

  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  @Override
  @InterfacesTarget(column = "city", isMandatory = false)
  @Column(name = "CITY", length = 60, precision = 19, scale = 0, nullable = true)
  public String getCity() {
    // The length of 60 is declared on the column mapping only; nothing in the setter checks it.
    return (String) getPropertyImpl(BsiS2City_.city);
  }

  public void setCity(String city) {
    setPropertyImpl(BsiS2City_.city, city);
  }

  @Override
  @Column(name = "EXT_NO", length = 60, precision = 19, scale = 0, nullable = true)
  public String getExtNo() {
    return (String) getPropertyImpl(BsiS2City_.extNo);
  }

  public void setExtNo(String extNo) {
    setPropertyImpl(BsiS2City_.extNo, extNo);
  }

  // extNo is named as the external number column for this source mapping. IMPORT_CITY_NR, unlike
  // the text columns, is not nullable and allows 250 characters rather than 60, and its value
  // fills the target column named key.
  @Override
  @InterfacesSourceMapping(systemId = 114977L, objectTypeId = 106367L,
      extNoColumnNames = {
          BsiS2City_.extNo
      },
      isPrimaryKey = true,
      defaultLookupValue = -2L)
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "IMPORT_CITY_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public ImportDataKey getImportCityNr() {
    return (ImportDataKey) getPropertyImpl(BsiS2City_.importCityNr);
  }

  public void setImportCityNr(ImportDataKey importCityNr) {
    setPropertyImpl(BsiS2City_.importCityNr, importCityNr);
  }

  @Override
  @InterfacesTarget(column = "state", isMandatory = false)
  @Column(name = "STATE", length = 60, precision = 19, scale = 0, nullable = true)
  public String getState() {
    return (String) getPropertyImpl(BsiS2City_.state);
  }

  public void setState(String state) {
    setPropertyImpl(BsiS2City_.state, state);
  }

  @Override
  @InterfacesTarget(column = "zipCode", isMandatory = false)
  @Column(name = "ZIP_CODE", length = 60, precision = 19, scale = 0, nullable = true)
  public String getZipCode() {
    return (String) getPropertyImpl(BsiS2City_.zipCode);
  }

  public void setZipCode(String zipCode) {
    setPropertyImpl(BsiS2City_.zipCode, zipCode);
  }
}
