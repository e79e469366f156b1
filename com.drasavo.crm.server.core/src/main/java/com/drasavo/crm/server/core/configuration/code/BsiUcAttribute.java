/*
 * Maps one row of the BSI_UC_ATTRIBUTE table as a JPA entity whose state lives in the base class's
 * property store. Each value is read and written by name through getPropertyImpl and
 * setPropertyImpl. The mapping annotations sit on the getters, so JPA uses property access and
 * loads and saves every column through these getter and setter pairs. The primary key
 * ATTRIBUTE_UID is also the link to a BsiUc row. getBsiUc looks that row up by the same key, and a
 * read-only many-to-one join on the same column lets queries reach it through the joinUc property.
 * The primitive boolean and long getters turn an unset value into false or 0.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance puts every row of this hierarchy in BSI_UC_ATTRIBUTE, and the integer
 * DTYPE column tells the rows apart; rows stored as this class carry 0 there.
 */
@Table(name = "BSI_UC_ATTRIBUTE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcAttribute extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcAttribute {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ATTRIBUTE_UID", nullable = false)
  @Type(type = "Uid_0")
  public Uid getKey() {
    // The string names the property in the base class's store. The getter, the setter and the
    // BsiUcAttribute_ constant all use the same spelling, so a query path built from that constant
    // refers to this value.
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false)
  public AttributeMappingKey getAttributeMappingKey() {
    return (AttributeMappingKey) getPropertyImpl("attributeMappingKey");
  }

  @Override
  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    setPropertyImpl("attributeMappingKey", attributeMappingKey);
  }

  @Override
  @Column(name = "ATTRIBUTE_NAME_SQL", length = 60)
  public String getAttributeNameSql() {
    return (String) getPropertyImpl("attributeNameSql");
  }

  @Override
  public void setAttributeNameSql(String attributeNameSql) {
    setPropertyImpl("attributeNameSql", attributeNameSql);
  }

  /**
   * Stored as a large object with lazy fetch, so the text may be loaded only when this getter is
   * first called rather than together with the rest of the row. ColumnContent marks its content
   * type for code that reads that annotation.
   */
  @Override
  @Column(name = "CONTAINER_FIELD_ID", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  public String getContainerFieldId() {
    return (String) getPropertyImpl("containerFieldId");
  }

  @Override
  public void setContainerFieldId(String containerFieldId) {
    setPropertyImpl("containerFieldId", containerFieldId);
  }

  @Override
  @Column(name = "DATE_OFFSET_ATTRIBUTE_UID", nullable = false)
  @Type(type = "Uid_0")
  public Uid getDateOffsetAttributeUid() {
    return (Uid) getPropertyImpl("dateOffsetAttributeUid");
  }

  @Override
  public void setDateOffsetAttributeUid(Uid dateOffsetAttributeUid) {
    setPropertyImpl("dateOffsetAttributeUid", dateOffsetAttributeUid);
  }

  @Override
  @Column(name = "DATE_OFFSET_RULE_UID", nullable = false)
  @Type(type = "Uid_107848")
  public Uid getDateOffsetRuleUid() {
    return (Uid) getPropertyImpl("dateOffsetRuleUid");
  }

  @Override
  public void setDateOffsetRuleUid(Uid dateOffsetRuleUid) {
    setPropertyImpl("dateOffsetRuleUid", dateOffsetRuleUid);
  }

  @Override
  @Column(name = "DATE_OFFSET_VALUE", precision = 19, scale = 0)
  public Integer getDateOffsetValue() {
    return (Integer) getPropertyImpl("dateOffsetValue");
  }

  @Override
  public void setDateOffsetValue(Integer dateOffsetValue) {
    setPropertyImpl("dateOffsetValue", dateOffsetValue);
  }

  @Override
  @Column(name = "IS_EDITABLE", nullable = false, precision = 1, scale = 0)
  public boolean isEditable() {
    // The store holds a boxed Boolean that is null until it is set or loaded, so an unset flag
    // reads as false instead of failing on unboxing; for example, a new entity with no setEditable
    // call returns false.
    Boolean value = (Boolean) getPropertyImpl("editable");
    if (value == null) {
      return false;
    }
    else {
      return value.booleanValue();
    }
  }

  @Override
  public void setEditable(boolean editable) {
    // The primitive argument is autoboxed, so once this setter has been called the stored value is
    // never null and the getter's null branch no longer applies.
    setPropertyImpl("editable", editable);
  }

  @Override
  @Column(name = "ERROR_MESSAGE_UID", nullable = false)
  @Type(type = "Uid_116377")
  public Uid getErrorMessageUid() {
    return (Uid) getPropertyImpl("errorMessageUid");
  }

  @Override
  public void setErrorMessageUid(Uid errorMessageUid) {
    setPropertyImpl("errorMessageUid", errorMessageUid);
  }

  @Override
  @Column(name = "GRID_H", precision = 19, scale = 0)
  public Integer getGridH() {
    return (Integer) getPropertyImpl("gridH");
  }

  @Override
  public void setGridH(Integer gridH) {
    setPropertyImpl("gridH", gridH);
  }

  @Override
  @Column(name = "GRID_W", precision = 19, scale = 0)
  public Integer getGridW() {
    return (Integer) getPropertyImpl("gridW");
  }

  @Override
  public void setGridW(Integer gridW) {
    setPropertyImpl("gridW", gridW);
  }

  @Override
  @Column(name = "IS_MANDATORY", nullable = false, precision = 1, scale = 0)
  public boolean isMandatory() {
    // Same null-to-false rule as isEditable: the store holds a boxed Boolean that is null until
    // set or loaded.
    Boolean value = (Boolean) getPropertyImpl("mandatory");
    if (value == null) {
      return false;
    }
    else {
      return value.booleanValue();
    }
  }

  @Override
  public void setMandatory(boolean mandatory) {
    setPropertyImpl("mandatory", mandatory);
  }

  @Override
  @Column(name = "READ_PERMISSION_UID", nullable = false)
  @Type(type = "Uid_111810")
  public Uid getReadPermissionUid() {
    return (Uid) getPropertyImpl("readPermissionUid");
  }

  @Override
  public void setReadPermissionUid(Uid readPermissionUid) {
    setPropertyImpl("readPermissionUid", readPermissionUid);
  }

  @Override
  @Column(name = "IS_SPELL_CHECK_ENABLED", nullable = false, precision = 1, scale = 0)
  public boolean isSpellCheckEnabled() {
    // Unset reads as false, as in the other flag getters.
    Boolean value = (Boolean) getPropertyImpl("spellCheckEnabled");
    if (value == null) {
      return false;
    }
    else {
      return value.booleanValue();
    }
  }

  @Override
  public void setSpellCheckEnabled(boolean spellCheckEnabled) {
    setPropertyImpl("spellCheckEnabled", spellCheckEnabled);
  }

  @Override
  @Column(name = "IS_UNIQUE_VALUE", nullable = false, precision = 1, scale = 0)
  public boolean isUniqueValue() {
    // Unset reads as false, as in the other flag getters.
    Boolean value = (Boolean) getPropertyImpl("uniqueValue");
    if (value == null) {
      return false;
    }
    else {
      return value.booleanValue();
    }
  }

  @Override
  public void setUniqueValue(boolean uniqueValue) {
    setPropertyImpl("uniqueValue", uniqueValue);
  }

  @Override
  @Column(name = "UPDATE_PERMISSION_UID", nullable = false)
  @Type(type = "Uid_111810")
  public Uid getUpdatePermissionUid() {
    return (Uid) getPropertyImpl("updatePermissionUid");
  }

  @Override
  public void setUpdatePermissionUid(Uid updatePermissionUid) {
    setPropertyImpl("updatePermissionUid", updatePermissionUid);
  }

  @Override
  @Column(name = "VALUE_DOUBLE_MAX")
  public BigDecimal getValueDoubleMax() {
    return (BigDecimal) getPropertyImpl("valueDoubleMax");
  }

  @Override
  public void setValueDoubleMax(BigDecimal valueDoubleMax) {
    setPropertyImpl("valueDoubleMax", valueDoubleMax);
  }

  @Override
  @Column(name = "VALUE_DOUBLE_MIN")
  public BigDecimal getValueDoubleMin() {
    return (BigDecimal) getPropertyImpl("valueDoubleMin");
  }

  @Override
  public void setValueDoubleMin(BigDecimal valueDoubleMin) {
    setPropertyImpl("valueDoubleMin", valueDoubleMin);
  }

  @Override
  @Column(name = "VALUE_LONG_MAX", precision = 19, scale = 0)
  public Long getValueLongMax() {
    return (Long) getPropertyImpl("valueLongMax");
  }

  @Override
  public void setValueLongMax(Long valueLongMax) {
    setPropertyImpl("valueLongMax", valueLongMax);
  }

  @Override
  @Column(name = "VALUE_LONG_MIN", precision = 19, scale = 0)
  public Long getValueLongMin() {
    return (Long) getPropertyImpl("valueLongMin");
  }

  @Override
  public void setValueLongMin(Long valueLongMin) {
    setPropertyImpl("valueLongMin", valueLongMin);
  }

  @Override
  @Column(name = "VALUE_STRING_LENGTH_MAX", precision = 19, scale = 0)
  public Integer getValueStringLengthMax() {
    return (Integer) getPropertyImpl("valueStringLengthMax");
  }

  @Override
  public void setValueStringLengthMax(Integer valueStringLengthMax) {
    setPropertyImpl("valueStringLengthMax", valueStringLengthMax);
  }

  @Override
  @Column(name = "VALUE_STRING_LENGTH_MIN", precision = 19, scale = 0)
  public Integer getValueStringLengthMin() {
    return (Integer) getPropertyImpl("valueStringLengthMin");
  }

  @Override
  public void setValueStringLengthMin(Integer valueStringLengthMin) {
    setPropertyImpl("valueStringLengthMin", valueStringLengthMin);
  }

  @Override
  @Column(name = "VALUE_STRING_REGEX", length = 250)
  public String getValueStringRegex() {
    return (String) getPropertyImpl("valueStringRegex");
  }

  @Override
  public void setValueStringRegex(String valueStringRegex) {
    setPropertyImpl("valueStringRegex", valueStringRegex);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Null until it is set or loaded, so a new instance reports version 0. setVersionId boxes its
    // long, and after that call the stored value is never null.
    Long value = (Long) getPropertyImpl("versionId");
    if (value == null) {
      return 0;
    }
    else {
      return value.longValue();
    }
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiUc getBsiUc() {
    // With no key there is nothing to look up, so null is returned without querying.
    if (getKey() == null) return null;
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Mapping-only join that ties ATTRIBUTE_UID to UC_UID in BsiUc so that queries can navigate
   * through joinUc. insertable and updatable false stop it from writing the key column a second
   * time. The ForeignKey name none tells Hibernate's schema generation not to create a constraint.
   * The getter returns null, so the entity holds no object here, and Java callers use getBsiUc
   * instead.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ATTRIBUTE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  /**
   * Private and empty; it completes the getter and setter pair that property access expects for
   * joinUc and keeps nothing.
   */
  @SuppressWarnings("unused")
  private void setJoinUc(BsiUc joinUc) {
  }

}
