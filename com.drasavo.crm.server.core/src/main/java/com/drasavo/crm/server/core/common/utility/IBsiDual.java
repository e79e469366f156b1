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
import org.hibernate.annotations.Immutable;

/**
 * Interface for table <b>BSI_DUAL</b>.
 */
@Table(name = "BSI_DUAL")
@Immutable
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiDual extends IPersistenceEntity<Long> {

  /**
   * Attribute for property <code>Key</code>.
   * <p>
   * Attribute: <code>getKey</code><br>
   * DBMS column-name: <code>DUMMY</code><br>
   * Java-type: <code>long</code><br>
   * Property-name: <code>KEY</code><br>
   */
  @Id
  @Column(name = "DUMMY", nullable = false, precision = 1, scale = 0)
  public long getKey();

  /**
   * Interface-Setter for property <code>KEY</code>.<br>
   * @see {@link IBsiDual#getKey()}<br>
   */
  public void setKey(long key);

}
