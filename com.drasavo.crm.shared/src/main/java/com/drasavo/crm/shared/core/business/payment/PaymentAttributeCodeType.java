package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

/**
 * Payment Attribute codes (attributes, maintained in the code table).
 */
public class PaymentAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed id of this code type; other code types must not reuse it.
   */
  public static final long ID = 108200L;

  @Override
  public String getConfiguredText() {
    return "Payment Attribute";
  }
}
