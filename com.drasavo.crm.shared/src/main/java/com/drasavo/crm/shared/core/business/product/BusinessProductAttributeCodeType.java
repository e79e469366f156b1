package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

/**
 * Business Product Attribute codes (attributes, maintained in the code table).
 */
public class BusinessProductAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Public id constant so other code can refer to this code type. Keep it unchanged.
   */
  public static final long ID = 108972L;

  @Override
  public String getConfiguredText() {
    return "Business Product Attribute";
  }
}
