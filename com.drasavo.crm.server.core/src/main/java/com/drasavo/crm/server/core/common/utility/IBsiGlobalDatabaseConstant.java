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
 * Interface for table <b>BSI_GLOBAL_DATABASE_CONSTANT</b>.
 */
@Table(name = "BSI_GLOBAL_DATABASE_CONSTANT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiGlobalDatabaseConstant extends IPersistenceEntity<String> {

  /**
   * Attribute for property <code>Key</code>.
   * <p>
   * Attribute: <code>getKey</code><br>
   * DBMS column-name: <code>GLOBAL_DATABASE_CONSTANT_NO</code><br>
   * Java-type: <code>java.lang.String</code><br>
   * Property-name: <code>KEY</code><br>
   * Mandatory: <code>true</code><br>
   */
  @Id
  @Column(name = "GLOBAL_DATABASE_CONSTANT_NO", nullable = false, length = 250)
  public String getKey();

  /**
   * Interface-Setter for property <code>KEY</code>.<br>
   * @see {@link IBsiGlobalDatabaseConstant#getKey()}<br>
   */
  public void setKey(String key);

  /**
   * Interface-Setter for property <code>VERSION_ID</code>.<br>
   * @see {@link IBsiGlobalDatabaseConstant#getVersionId()}<br>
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

  /**
   * Interface-Setter for property <code>VALUE</code>.<br>
   * @see {@link IBsiGlobalDatabaseConstant#getValue()}<br>
   */
  public void setValue(String value);

  /**
   * Attribute for property <code>Value</code>.
   * <p>
   * Attribute: <code>getValue</code><br>
   * DBMS column-name: <code>VALUE</code><br>
   * Java-type: <code>java.lang.String</code><br>
   * Property-name: <code>VALUE</code><br>
   */
  @Column(name = "VALUE", length = 4000)
  public String getValue();

}
