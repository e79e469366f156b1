package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Custom Column codes.
 */
public class CustomColumnCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Differs from CustomTableCodeType.ID, which is 106720.
   */
  public static final long ID = 106669L;

  @Override
  public String getConfiguredText() {
    return "Custom Column";
  }

  /**
   * The value of a custom column code is the column's width.
   */
  @Override
  public CalcValueType getCalcValueType() {
    // LONG, so a width is held as a whole number.
    return CalcValueType.LONG;
  }
}
