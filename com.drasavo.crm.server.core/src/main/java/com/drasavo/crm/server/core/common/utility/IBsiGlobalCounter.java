package com.drasavo.crm.server.core.common.utility;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

/**
 * Interface for table <b>BSI_GLOBAL_COUNTER</b>.
 */
@Table(name = "BSI_GLOBAL_COUNTER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiGlobalCounter extends IPersistenceEntity<Long> {

  /**
   * Attribute for property <code>Key</code>.
   * <p>
   * Attribute: <code>getKey</code><br>
   * DBMS column-name: <code>GLOBAL_COUNTER_ID</code><br>
   * Java-type: <code>long</code><br>
   * Property-name: <code>KEY</code><br>
   */
  @Id
  @Column(name = "GLOBAL_COUNTER_ID", nullable = false, precision = 19, scale = 0)
  public long getKey();

  /**
   * Interface-Setter for property <code>KEY</code>.<br>
   * @see {@link IBsiGlobalCounter#getKey()}<br>
   */
  public void setKey(long key);

  /**
   * Interface-Setter for property <code>VERSION_ID</code>.<br>
   * @see {@link IBsiGlobalCounter#getVersionId()}<br>
   */
  public void setVersionId(long versionId);

  /**
   * Attribute for property <code>VersionId</code>.
   * <p>
   * Attribute: <code>getVersionId</code><br>
   * DBMS column-name: <code>VERSION_ID</code><br>
   * Java-type: <code>long</code><br>
   * Property-name: <code>VERSION_ID</code><br>
   * Mandatory: <code>true</code><br>
   */
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

}
