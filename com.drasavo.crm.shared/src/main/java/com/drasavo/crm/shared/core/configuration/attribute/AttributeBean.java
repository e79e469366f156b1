package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.commons.TypeCastUtility;

/**
 * Attribute bean.
 */
public class AttributeBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The definition's field type decides which typed field getValue and setValue use. With a null
   * definition both use only the untyped value.
   */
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
    // A key that is not a root key throws ClassCastException here.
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
   *         multi value attribute; the typed value of the attribute's field type (e.g. {@link #getValueLong()} of a
   *         checkbox, {@link #getValueListAttributeValueKey()} of a listbox)
   */
  public Object getValue() {
    // Field type ids outside the cases, and 0 for a missing definition, fall back to the untyped
    // value.
    switch (getFieldTypeId()) {
      case 103279: // checkbox
      case 103283: // long
        return m_valueLong;
      case 103280: // date
      case 103281: // timestamp
        return m_valueDate;
      case 103282: // decimal
        return m_valueDecimal;
      case 103284: // listbox
        return m_valueListAttributeValueKey;
      case 103286: // smartfield
        return m_valueDomainKey;
      case 103288: // string single line
      case 103289: // string multi line
        return m_valueString;
      default:
        return m_value;
    }
  }

  public void setValue(Object value) {
    switch (getFieldTypeId()) {
      case 103279:
      case 103283:
        // Cast through TypeCastUtility, so numbers of another type, such as Integer, are converted
        // to Long.
        setValueLong(TypeCastUtility.castValue(value, Long.class));
        break;
      case 103280:
      case 103281:
        // A plain cast: a value of another type throws ClassCastException, unlike the converted
        // long and decimal cases.
        setValueDate((Date) value);
        break;
      case 103282:
        // Converted to BigDecimal, so other number types are accepted.
        setValueDecimal(TypeCastUtility.castValue(value, BigDecimal.class));
        break;
      case 103284:
        // A plain cast; only a Uid array or null is accepted.
        setValueListAttributeValueKey((Uid[]) value);
        break;
      case 103286:
        // a number read from the item's column is the key of the mapping's item
        setValueDomainKey(value instanceof Number ? m_attributeDefinition.getAttributeMappingDefinition().createDomainKey(AttributeValueKey.create(((Number) value).longValue())) : (IDomainKey) value);
        break;
      case 103288:
      case 103289:
        // A plain cast; only a String or null is accepted.
        setValueString((String) value);
        break;
      default:
        m_value = value;
    }
  }

  private int getFieldTypeId() {
    // 0 matches no case, so a bean without a definition keeps its value in the untyped field.
    return m_attributeDefinition != null ? Uid.intValue(m_attributeDefinition.getFieldTypeUid()) : 0;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  /**
   * A separate flag, not derived from the stored values.
   */
  public boolean isEmpty() {
    return m_empty;
  }

  public void setEmpty(boolean empty) {
    m_empty = empty;
  }
}
