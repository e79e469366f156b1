package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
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
  private IDomainRootKey m_valueDomainKey;
  private Date m_valueDate;
  private BigDecimal m_valueDecimal;
  private String m_valueString;
  private Object m_value;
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

  /**
   * @return the item a reference attribute points to; its value is stored as one number, so it is a root key
   */
  public IDomainRootKey getValueDomainKey() {
    return m_valueDomainKey;
  }

  /**
   * @param valueDomainKey
   *          a root key (see {@link #getValueDomainKey()}) or null
   */
  public void setValueDomainKey(IDomainKey valueDomainKey) {
    m_valueDomainKey = (IDomainRootKey) valueDomainKey;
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

  /**
   * @return the raw attribute value: a number, text or date of a single value attribute, the {@link Uid}[] of a
   *         multi value attribute
   */
  public Object getValue() {
    return m_value;
  }

  public void setValue(Object value) {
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
