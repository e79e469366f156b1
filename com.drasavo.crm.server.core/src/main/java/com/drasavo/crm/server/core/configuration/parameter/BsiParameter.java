/*
 * Maps one row of the BSI_PARAMETER table, keyed by a parameter key, holding a value as a decimal,
 * an integer or a large text, plus a version number. Every accessor reads or writes the inherited
 * property store through getPropertyImpl and setPropertyImpl under a string property name, so a
 * getter and its setter must use the same name. The JPA annotations sit on the getters, so the
 * entity uses property access.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

/**
 * Single-table inheritance keeps subtypes in the same table, told apart by the integer DTYPE
 * column; rows of this base type carry DTYPE 0.
 */
@Entity
@Table(name = "BSI_PARAMETER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiParameter extends AbstractPersistenceEntityWithSingleKey<ParameterKey> implements IBsiParameter {
  private static final long serialVersionUID = 1L;

  /**
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey#getKey()
   */
  @Override
  @Id
  @Column(name = "PARAMETER_NO", nullable = false, length = 60)
  public ParameterKey getKey() {
    // The key is the primary key in PARAMETER_NO, at most 60 characters and never null; anything
    // other than a ParameterKey stored under "key" fails at this cast.
    return (ParameterKey) getPropertyImpl("key");
  }

  /**
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey#setKey(S)
   */
  @Override
  public void setKey(ParameterKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "VALUE_DECIMAL")
  public BigDecimal getValueDecimal() {
    return (BigDecimal) getPropertyImpl("valueDecimal");
  }

  @Override
  public void setValueDecimal(BigDecimal valueDecimal) {
    setPropertyImpl("valueDecimal", valueDecimal);
  }

  @Override
  @Column(name = "VALUE_INTEGER", precision = 19, scale = 0)
  public Long getValueInteger() {
    // Precision 19 with scale 0 holds whole numbers in the range of a Long.
    return (Long) getPropertyImpl("valueInteger");
  }

  @Override
  public void setValueInteger(Long valueInteger) {
    setPropertyImpl("valueInteger", valueInteger);
  }

  /**
   * Requests lazy fetching of the large object, so the text may only be loaded when this getter is
   * first called.
   */
  @Override
  @Column(name = "VALUE_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = javax.persistence.FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public String getValueLob() {
    return (String) getPropertyImpl("valueLob");
  }

  @Override
  public void setValueLob(String valueLob) {
    setPropertyImpl("valueLob", valueLob);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long val = (Long) getPropertyImpl("versionId");
    // An unset version would fail when unboxed into the primitive return type, so it reads as 0;
    // for example, a new entity read before setVersionId returns 0.
    return val != null ? val : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
