package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeDependentCodeType;

/**
 * Capture Plan Business Attribute codes (attributes, maintained in the code table).
 */
public class CapturePlanBusinessAttributeCodeType extends AbstractAttributeDependentCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed id of this code type. Its codes are attributes, resolved through
   * CapturePlanBusinessAttributeCodeLookupCall.
   */
  public static final long ID = 338931L;

  @Override
  public String getConfiguredText() {
    return "Capture Plan Business Attribute";
  }
}
