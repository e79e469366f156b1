/*
 * Code type for currencies, built on AbstractSqlCodeType with ICoreCode entries and shown under
 * the text Currency.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Currency codes.
 */
public class CurrencyCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Public constant that other code can use to refer to this code type.
   */
  public static final long ID = 71100L;

  @Override
  public String getConfiguredText() {
    return "Currency";
  }
}
