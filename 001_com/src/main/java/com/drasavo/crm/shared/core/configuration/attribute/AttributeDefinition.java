package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;

import java.io.Serializable;
import java.math.BigDecimal;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Attribute definition.
 */
public class AttributeDefinition implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_fieldTypeUid;
  private IAttributeMappingDefinition m_attributeMappingDefinition;
  private Uid m_attributeUid;
  private Object m_sqlAttributeName;
  private Object m_valueStringLengthMax;
  private boolean m_unique;
  private IAttributeCodeType m_codeType;
  private BigDecimal m_valueDecimalMax;
  private BigDecimal m_valueDecimalMin;
  private Long m_valueLongMax;
  private Long m_valueLongMin;
  private Object m_containerFieldId;
  private Object m_dateOffsetAttributeUid;
  private Object m_dateOffsetRuleUid;
  private Object m_dateOffsetValue;
  private boolean m_editable;
  private Object m_gridH;
  private Object m_gridW;
  private boolean m_mandatory;
  private Object m_readPermissionUid;
  private boolean m_spelling;
  private Object m_updatePermissionUid;
  private Object m_valueStringLengthMin;
  private Object m_valueStringRegEx;
  private Object m_childAttributes;
  private LookupCall m_lookupCall;

  public Uid getFieldTypeUid() {
    return m_fieldTypeUid;
  }

  public void setFieldTypeUid(Uid fieldTypeUid) {
    m_fieldTypeUid = fieldTypeUid;
  }

  public IAttributeMappingDefinition getAttributeMappingDefinition() {
    return m_attributeMappingDefinition;
  }

  public void setAttributeMappingDefinition(IAttributeMappingDefinition attributeMappingDefinition) {
    m_attributeMappingDefinition = attributeMappingDefinition;
  }

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public void setAttributeUid(Uid attributeUid) {
    m_attributeUid = attributeUid;
  }

  public Object getSqlAttributeName() {
    return m_sqlAttributeName;
  }

  public void setSqlAttributeName(Object sqlAttributeName) {
    m_sqlAttributeName = sqlAttributeName;
  }

  public Object getValueStringLengthMax() {
    return m_valueStringLengthMax;
  }

  public void setValueStringLengthMax(Object valueStringLengthMax) {
    m_valueStringLengthMax = valueStringLengthMax;
  }

  public boolean isUnique() {
    return m_unique;
  }

  public void setUnique(boolean unique) {
    m_unique = unique;
  }

  public IAttributeCodeType getCodeType() {
    return m_codeType;
  }

  public void setCodeType(IAttributeCodeType codeType) {
    m_codeType = codeType;
  }

  public BigDecimal getValueDecimalMax() {
    return m_valueDecimalMax;
  }

  public void setValueDecimalMax(BigDecimal valueDecimalMax) {
    m_valueDecimalMax = valueDecimalMax;
  }

  public BigDecimal getValueDecimalMin() {
    return m_valueDecimalMin;
  }

  public void setValueDecimalMin(BigDecimal valueDecimalMin) {
    m_valueDecimalMin = valueDecimalMin;
  }

  public Long getValueLongMax() {
    return m_valueLongMax;
  }

  public void setValueLongMax(Long valueLongMax) {
    m_valueLongMax = valueLongMax;
  }

  public Long getValueLongMin() {
    return m_valueLongMin;
  }

  public void setValueLongMin(Long valueLongMin) {
    m_valueLongMin = valueLongMin;
  }

  public Object getContainerFieldId() {
    return m_containerFieldId;
  }

  public void setContainerFieldId(Object containerFieldId) {
    m_containerFieldId = containerFieldId;
  }

  public Object getDateOffsetAttributeUid() {
    return m_dateOffsetAttributeUid;
  }

  public void setDateOffsetAttributeUid(Object dateOffsetAttributeUid) {
    m_dateOffsetAttributeUid = dateOffsetAttributeUid;
  }

  public Object getDateOffsetRuleUid() {
    return m_dateOffsetRuleUid;
  }

  public void setDateOffsetRuleUid(Object dateOffsetRuleUid) {
    m_dateOffsetRuleUid = dateOffsetRuleUid;
  }

  public Object getDateOffsetValue() {
    return m_dateOffsetValue;
  }

  public void setDateOffsetValue(Object dateOffsetValue) {
    m_dateOffsetValue = dateOffsetValue;
  }

  public boolean isEditable() {
    return m_editable;
  }

  public void setEditable(boolean editable) {
    m_editable = editable;
  }

  public Object getGridH() {
    return m_gridH;
  }

  public void setGridH(Object gridH) {
    m_gridH = gridH;
  }

  public Object getGridW() {
    return m_gridW;
  }

  public void setGridW(Object gridW) {
    m_gridW = gridW;
  }

  public boolean isMandatory() {
    return m_mandatory;
  }

  public void setMandatory(boolean mandatory) {
    m_mandatory = mandatory;
  }

  public Object getReadPermissionUid() {
    return m_readPermissionUid;
  }

  public void setReadPermissionUid(Object readPermissionUid) {
    m_readPermissionUid = readPermissionUid;
  }

  public boolean isSpelling() {
    return m_spelling;
  }

  public void setSpelling(boolean spelling) {
    m_spelling = spelling;
  }

  public Object getUpdatePermissionUid() {
    return m_updatePermissionUid;
  }

  public void setUpdatePermissionUid(Object updatePermissionUid) {
    m_updatePermissionUid = updatePermissionUid;
  }

  public Object getValueStringLengthMin() {
    return m_valueStringLengthMin;
  }

  public void setValueStringLengthMin(Object valueStringLengthMin) {
    m_valueStringLengthMin = valueStringLengthMin;
  }

  public Object getValueStringRegEx() {
    return m_valueStringRegEx;
  }

  public void setValueStringRegEx(Object valueStringRegEx) {
    m_valueStringRegEx = valueStringRegEx;
  }

  public Object getChildAttributes() {
    return m_childAttributes;
  }

  public void setChildAttributes(Object childAttributes) {
    m_childAttributes = childAttributes;
  }

  public LookupCall getLookupCall() {
    return m_lookupCall;
  }

  public void setLookupCall(LookupCall lookupCall) {
    m_lookupCall = lookupCall;
  }
}
