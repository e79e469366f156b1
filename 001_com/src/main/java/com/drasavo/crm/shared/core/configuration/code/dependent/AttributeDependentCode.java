package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;

import java.io.Serializable;

/**
 * Attribute dependent code.
 */
public class AttributeDependentCode implements Serializable {
  private static final long serialVersionUID = 1L;
  private AttributeDefinition m_attributeDefinition;

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }

  public void setAttributeDefinition(AttributeDefinition attributeDefinition) {
    m_attributeDefinition = attributeDefinition;
  }
}
