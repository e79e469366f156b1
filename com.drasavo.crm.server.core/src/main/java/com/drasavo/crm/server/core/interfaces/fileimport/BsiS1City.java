/*
 * Maps BSI_S1_CITY rows of city data keyed by an interfaces load number and a row number within
 * that load, each with an external number, city, state and zip code. The composite key object is
 * the only writable source for both key columns. The load and row key getters read its parts back
 * and return null until a composite key is set. @InterfacesTargetTable names BsiImportCity, whose
 * city, state and zip code fields mirror these.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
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
 * The BSI_S1_CITYX1 index covers LOAD_NR followed by EXT_NO, suiting lookups of an external number
 * within one load.
 */
@Table(name = "BSI_S1_CITY", indexes = {})
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_S1_CITYX1", columnNames = {"LOAD_NR", "EXT_NO"})})
@InterfacesTargetTable(name = "BsiImportCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiS1City extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiS1City {
  private static final long serialVersionUID = 1L;

  // Both key columns come from one InterfacesLoadRowKey, spread across LOAD_NR and LOAD_ROW_NR by
  // Hibernate's @Columns.
  @Override
  @Id
  @Columns(columns = {@Column(name = "LOAD_NR", precision = 0, scale = 0, nullable = false), @Column(name = "LOAD_ROW_NR", precision = 0, scale = 0, nullable = false)})
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final InterfacesLoadRowKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Maps LOAD_NR a second time as read-only, because the composite key already writes that column.
  // Returns null when no composite key is set.
  @Override
  @Column(name = "LOAD_NR", precision = 0, scale = 0, nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null);
  }

  // An empty private setter that gives the property-access mapping something to call while
  // discarding the value; the load number changes only through setCompositeKey.
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(final InterfacesLoadKey interfacesLoadKey) {
  }

  // Read-only view of LOAD_ROW_NR taken from the composite key, following the same pattern as
  // getInterfacesLoadKey.
  @Override
  @Column(name = "LOAD_ROW_NR", precision = 0, scale = 0, nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null);
  }

  @SuppressWarnings("unused")
  private void setInterfacesRowKey(final InterfacesRowKey interfacesRowKey) {
  }

  @Override
  @Column(name = "CITY", length = 60, precision = 19, scale = 0, nullable = true)
  public String getCity() {
    return (String) getPropertyImpl("city");
  }

  public void setCity(final String city) {
    setPropertyImpl("city", city);
  }

  @Override
  @Column(name = "EXT_NO", length = 60, precision = 19, scale = 0, nullable = true)
  public String getExtNo() {
    return (String) getPropertyImpl("extNo");
  }

  public void setExtNo(final String extNo) {
    setPropertyImpl("extNo", extNo);
  }

  @Override
  @Column(name = "STATE", length = 60, precision = 19, scale = 0, nullable = true)
  public String getState() {
    return (String) getPropertyImpl("state");
  }

  public void setState(final String state) {
    setPropertyImpl("state", state);
  }

  @Override
  @Column(name = "ZIP_CODE", length = 60, precision = 19, scale = 0, nullable = true)
  public String getZipCode() {
    return (String) getPropertyImpl("zipCode");
  }

  public void setZipCode(final String zipCode) {
    setPropertyImpl("zipCode", zipCode);
  }
}
