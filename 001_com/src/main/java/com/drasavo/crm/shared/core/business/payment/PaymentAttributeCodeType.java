package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Payment Attribute codes (maintained in the code table).
 */
public class PaymentAttributeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108200L;

  @Override
  public String getConfiguredText() {
    return "Payment Attribute";
  }
}
