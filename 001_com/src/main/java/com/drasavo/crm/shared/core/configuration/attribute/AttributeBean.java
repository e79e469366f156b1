package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Attribute bean.
 */
public class AttributeBean implements Serializable {
  private static final long serialVersionUID = 1L;

  public AttributeBean(AttributeDefinition attributeDefinition) {
    m_attributeDefinition = attributeDefinition;
  }

  private AttributeDefinition m_attributeDefinition;
  private Long m_valueLong;
  private Uid[] m_valueListAttributeValueKey;
  private IDomainKey m_valueDomainKey;
  private Date m_valueDate;
  private BigDecimal m_valueDecimal;
  private String m_valueString;
  private Long m_value;
  private String m_displayText;
  private boolean m_empty;

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }

  public void setAttributeDefinition(AttributeDefinition attributeDefinition) {
    m_attributeDefinition = attributeDefinition;
  }

  public Long getValueLong() {
    return m_valueLong;
  }

  public void setValueLong(Long valueLong) {
    m_valueLong = valueLong;
  }

  public Uid[] getValueListAttributeValueKey() {
    return m_valueListAttributeValueKey;
  }

  public void setValueListAttributeValueKey(Uid[] valueListAttributeValueKey) {
    m_valueListAttributeValueKey = valueListAttributeValueKey;
  }

  public IDomainKey getValueDomainKey() {
    return m_valueDomainKey;
  }

  public void setValueDomainKey(IDomainKey valueDomainKey) {
    m_valueDomainKey = valueDomainKey;
  }

  public Date getValueDate() {
    return m_valueDate;
  }

  public void setValueDate(Date valueDate) {
    m_valueDate = valueDate;
  }

  public BigDecimal getValueDecimal() {
    return m_valueDecimal;
  }

  public void setValueDecimal(BigDecimal valueDecimal) {
    m_valueDecimal = valueDecimal;
  }

  public String getValueString() {
    return m_valueString;
  }

  public void setValueString(String valueString) {
    m_valueString = valueString;
  }

  public Long getValue() {
    return m_value;
  }

  public void setValue(Long value) {
    m_value = value;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  public boolean isEmpty() {
    return m_empty;
  }

  public void setEmpty(boolean empty) {
    m_empty = empty;
  }
}
