package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Attribute codes (maintained in the code table).
 */
public class BusinessAttributeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108192L;

  @Override
  public String getConfiguredText() {
    return "Business Attribute";
  }
}
