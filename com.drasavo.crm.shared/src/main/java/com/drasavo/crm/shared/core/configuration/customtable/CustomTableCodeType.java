/*
 * Code type built on AbstractSqlCodeType. It holds ICoreCode entries and shows the fixed text
 * "Custom Table", and its public ID constant gives the type a fixed number that other code can
 * refer to.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Custom Table codes.
 */
public class CustomTableCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 106720L;

  @Override
  public String getConfiguredText() {
    return "Custom Table";
  }
}
