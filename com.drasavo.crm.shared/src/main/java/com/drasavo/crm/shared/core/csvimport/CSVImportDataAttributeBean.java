/*
 * Holds one attribute column of an import data row as a serializable bean: an int id, the
 * attribute definition, the imported text and a domain key kept beside it. Each getter returns the
 * field as last set, null until set; the int id starts at 0.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;

/**
 * An attribute column of an import data row: the attribute, the value imported and the item it maps to.
 */
public class CSVImportDataAttributeBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private int m_id;
  private AttributeDefinition m_attributeDefinition;
  private String m_value;
  /**
   * Typed as the IDomainKey interface, so any domain key type can be stored. It is kept apart from
   * m_value, and nothing in this class derives one from the other.
   */
  private IDomainKey m_valueSmart;

  public int getId() {
    return m_id;
  }

  public void setId(int id) {
    m_id = id;
  }

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }

  public void setAttributeDefinition(AttributeDefinition attributeDefinition) {
    m_attributeDefinition = attributeDefinition;
  }

  public String getValue() {
    return m_value;
  }

  public void setValue(String value) {
    m_value = value;
  }

  public IDomainKey getValueSmart() {
    return m_valueSmart;
  }

  public void setValueSmart(IDomainKey valueSmart) {
    m_valueSmart = valueSmart;
  }
}
