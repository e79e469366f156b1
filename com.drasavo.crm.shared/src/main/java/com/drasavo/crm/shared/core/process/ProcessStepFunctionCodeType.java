/*
 * Code type of the process step functions. Its codes are not declared here; they are loaded
 * through the SQL code type base.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Process Step Function codes (maintained in the code table).
 */
public class ProcessStepFunctionCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Id of this code type.
   */
  public static final long ID = 111774L;

  @Override
  public String getConfiguredText() {
    return "Process Step Function";
  }
}
