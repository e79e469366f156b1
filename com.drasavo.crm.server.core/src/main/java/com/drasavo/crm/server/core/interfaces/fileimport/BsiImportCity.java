/*
 * Maps one row of BSI_IMPORT_CITY, holding a city, state and zip code under an import data key,
 * together with a version number. Values are kept as named properties in the base class under the
 * strings listed in BsiImportCity_.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.shared.core.csvimport.ImportDataKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

/**
 * Single-table inheritance on DTYPE, with this class stored as discriminator 0, the same pattern
 * as the file import tables.
 */
@Table(name = "BSI_IMPORT_CITY", indexes = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiImportCity extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportCity {
  private static final long serialVersionUID = 1L;

  // Unlike the file import entities, this key has no generator, so the caller must assign it
  // before the entity is persisted.
  @Override
  @Id
  @Column(name = "IMPORT_DATA_NR", precision = 0, scale = 0, nullable = false)
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final ImportDataKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CITY", length = 60, precision = 0, scale = 0, nullable = true)
  public String getCity() {
    return (String) getPropertyImpl("city");
  }

  @Override
  public void setCity(final String city) {
    setPropertyImpl("city", city);
  }

  @Override
  @Column(name = "STATE", length = 60, precision = 0, scale = 0, nullable = true)
  public String getState() {
    return (String) getPropertyImpl("state");
  }

  @Override
  public void setState(final String state) {
    setPropertyImpl("state", state);
  }

  @Override
  @Column(name = "VERSION_ID", precision = 0, scale = 0, nullable = false)
  public long getVersionId() {
    Long val = (Long) getPropertyImpl("versionId");
    return (val != null ? val.longValue() : 0);
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Stored as a 60-character string, so leading zeros and letters in a zip code are kept as
  // entered.
  @Override
  @Column(name = "ZIP_CODE", length = 60, precision = 0, scale = 0, nullable = true)
  public String getZipCode() {
    return (String) getPropertyImpl("zipCode");
  }

  @Override
  public void setZipCode(final String zipCode) {
    setPropertyImpl("zipCode", zipCode);
  }
}
