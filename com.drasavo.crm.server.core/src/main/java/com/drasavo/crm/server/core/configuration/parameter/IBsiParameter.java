/*
 * Declares the contract that BsiParameter implements, carrying the same table, inheritance and
 * column annotations on the same accessors. @MetaEntity names the base class, the JPA wrapper
 * class and the binds class for the entity, and @MetaJoins declares no one-to-many joins. The
 * mapping here and in BsiParameter have to be changed together.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;

/**
 * The same BSI_PARAMETER table and DTYPE discriminator value 0 as the entity class.
 */
@Table(name = "BSI_PARAMETER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(
    oneToMany = {
    }
)
public interface IBsiParameter extends IPersistenceEntity<ParameterKey> {

  /**
   * @param key
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey#setKey(S)
   */
  void setKey(ParameterKey key);

  /**
   * @return
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey#getKey()
   */
  @Id
  @Column(name = "PARAMETER_NO", nullable = false, length = 60)
  ParameterKey getKey();

  @Column(name = "VALUE_DECIMAL")
  BigDecimal getValueDecimal();

  void setValueDecimal(BigDecimal valueDecimal);

  @Column(name = "VALUE_INTEGER", precision = 19, scale = 0)
  Long getValueInteger();

  void setValueInteger(Long valueInteger);

  // The value text is stored as a lazily fetched large object rather than an ordinary column.
  @Column(name = "VALUE_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = javax.persistence.FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  String getValueLob();

  void setValueLob(String valueLob);

  // VERSION_ID may not be null and the getter returns a primitive long, so an implementation must
  // return a number even before one is set.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);
}
