/*
 * Maps BSI_GLOBAL_COUNTER as a JPA entity with a primitive numeric key and a version number,
 * exposed through IBsiGlobalCounter. Both values are kept by name in the inherited property store,
 * so each getter and setter pair must use the same name string. Single-table inheritance gives
 * this class discriminator value 0.
 */
package com.drasavo.crm.server.core.common.utility;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey;

/**
 * persistence object GLOBAL_COUNTER
 * <p>
 * 
 * <pre>
 * CREATE TABLE BSI_GLOBAL_COUNTER (
 * 	GLOBAL_COUNTER_ID NUMBER(19,0) PRIMARY KEY,
 * 	VERSION_ID NOT NULL
 * )
 * </pre>
 */
@Table(name = "BSI_GLOBAL_COUNTER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalCounter extends AbstractPersistenceEntityWithPrimitiveKey implements IBsiGlobalCounter {

  private static final long serialVersionUID = 1L;

  public BsiGlobalCounter() {
  }

  /**
   * GLOBAL_COUNTER_ID is the identifier, with 19 digits and no scale, which is wide enough for any
   * long value. An unset key reads as 0.
   */
  @Override
  @Id

  @Column(name = "GLOBAL_COUNTER_ID", nullable = false, precision = 19, scale = 0)
  public long getKey() {
    Long value = (Long) getPropertyImpl("key");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setKey(long key) {
    setPropertyImpl("key", key);
  }

  /**
   * VERSION_ID is declared not null. Until it is set, the getter reports 0 because the stored Long
   * is unboxed only when present.
   */
  @Override

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

}
