package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Reason Lost codes (maintained in the code table).
 */
public class BusinessReasonLostCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71076L;

  @Override
  public String getConfiguredText() {
    return "Business Reason Lost";
  }
}
