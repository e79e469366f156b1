package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

/**
 * Action Attribute codes (attributes, maintained in the code table).
 */
public class ActionAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Compile-time constant: classes that reference it inline the value, so changing it means
   * recompiling them.
   */
  public static final long ID = 108757L;

  @Override
  public String getConfiguredText() {
    return "Action Attribute";
  }
}
