/*
 * Maps BSI_GLOBAL_DATABASE_CONSTANT as a JPA entity that stores a text value under a text key,
 * with a version number, exposed through IBsiGlobalDatabaseConstant. Unlike the primitive-key
 * entities beside it, the key is an object, so an unset key reads as null rather than 0. All three
 * properties are kept by name in the inherited property store.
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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

/**
 * persistence object GLOBAL_DATABASE_CONSTANT
 */
@Table(name = "BSI_GLOBAL_DATABASE_CONSTANT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalDatabaseConstant extends AbstractPersistenceEntityWithSingleKey<String> implements IBsiGlobalDatabaseConstant {

  private static final long serialVersionUID = 1L;

  public BsiGlobalDatabaseConstant() {
  }

  /**
   * The identifier column holds at most 250 characters and may not be null.
   */
  @Override
  @Id

  @Column(name = "GLOBAL_DATABASE_CONSTANT_NO", nullable = false, length = 250)
  public String getKey() {
    return (String) getPropertyImpl("key");
  }

  @Override
  public void setKey(String key) {
    setPropertyImpl("key", key);
  }

  /**
   * VALUE is nullable and limited to 4000 characters.
   */
  @Override

  @Column(name = "VALUE", length = 4000)
  public String getValue() {
    return (String) getPropertyImpl("value");
  }

  @Override
  public void setValue(String value) {
    setPropertyImpl("value", value);
  }

  /**
   * An unset version reads as 0, because the stored Long is unboxed only when it is present.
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
