/*
 * Maps one row of the BSI_UC_BUSINESS_STATUS table to a JPA entity keyed by a Uid, with an
 * optional primary process id of up to 60 characters and a mandatory version id. Each accessor
 * reads or writes a named slot in the inherited property store through getPropertyImpl and
 * setPropertyImpl, so the names used here must match the constants in BsiUcBusinessStatus_.
 */
package com.drasavo.crm.server.core.business;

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

/**
 * All subtypes share this one table and are told apart by the integer DTYPE column; rows holding 0
 * load as this class.
 */
@Table(name = "BSI_UC_BUSINESS_STATUS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcBusinessStatus extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcBusinessStatus {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_71095")
  @Id
  @Column(name = "BUSINESS_STATUS_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl("primaryProcessId");
  }

  @Override
  public void setPrimaryProcessId(String primaryProcessId) {
    setPropertyImpl("primaryProcessId", primaryProcessId);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset slot yields null, which would throw when unboxed, so it reads as 0 instead.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
