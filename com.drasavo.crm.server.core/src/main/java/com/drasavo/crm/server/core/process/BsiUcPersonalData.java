/*
 * Persistence entity for the BSI_UC_PERSONAL_DATA table, holding one row per Uid key plus a
 * version number. Values are stored in the property map under the names from BsiUcPersonalData_.
 * It uses single-table inheritance on an integer DTYPE, with this class as discriminator 0.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PERSONAL_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcPersonalData extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcPersonalData {

  private static final long serialVersionUID = 1L;

  public BsiUcPersonalData() {
  }

  /**
   * The key column is mapped through a named Hibernate custom type for Uid.
   */
  @Override
  @Type(type = "Uid_108196")
  @Id
  @Column(name = "PERSONAL_DATA_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcPersonalData_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcPersonalData_.key, key);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A missing version reads as 0.
    Long value = (Long) getPropertyImpl(BsiUcPersonalData_.versionId);
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUcPersonalData_.versionId, versionId);
  }
}
