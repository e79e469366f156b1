package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeDependentCodeType;

/**
 * Business Attribute codes (attributes, maintained in the code table).
 */
public class BusinessAttributeCodeType extends AbstractAttributeDependentCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed code type identifier, public so that other code can refer to it.
   */
  public static final long ID = 108192L;

  @Override
  public String getConfiguredText() {
    return "Business Attribute";
  }
}
