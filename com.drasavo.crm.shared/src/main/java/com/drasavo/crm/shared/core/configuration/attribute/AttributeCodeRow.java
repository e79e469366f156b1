package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Row of an attribute code with its definition.
 */
public class AttributeCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Null for rows without a definition; AbstractAttributeCodeType then skips linking the
   * definition to its code type.
   */
  private AttributeDefinition m_attributeDefinition;
  /**
   * Array kept as given, not copied.
   */
  private Uid[] m_dependingOn;

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }

  public void setAttributeDefinition(AttributeDefinition attributeDefinition) {
    m_attributeDefinition = attributeDefinition;
  }

  /**
   * @return the codes a dependent attribute code goes with, null for none
   */
  public Uid[] getDependingOn() {
    return m_dependingOn;
  }

  public void setDependingOn(Uid[] dependingOn) {
    m_dependingOn = dependingOn;
  }
}
