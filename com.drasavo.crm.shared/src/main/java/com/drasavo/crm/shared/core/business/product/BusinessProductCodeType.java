/*
 * Declares the business product code type on AbstractSqlCodeType, with ICoreCode codes, a numeric
 * ID constant and the fixed text "Business Product".
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Product codes (maintained in the code table).
 */
public class BusinessProductCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71094L;

  @Override
  public String getConfiguredText() {
    return "Business Product";
  }
}
