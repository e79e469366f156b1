/*
 * Code type whose codes are loaded by the SQL-backed base class, typed as ICoreCode, with a fixed
 * English label.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Business Company Category codes (maintained in the code table).
 */
public class BusinessCompanyCategoryCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Public constant, so other code can name this code type by number without an instance.
   */
  public static final long ID = 336924L;

  @Override
  public String getConfiguredText() {
    return "Business Company Category";
  }
}
