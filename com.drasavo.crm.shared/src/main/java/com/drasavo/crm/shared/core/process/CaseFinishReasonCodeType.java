/*
 * Defines the SQL-backed code type for case finish reasons, identified by the fixed ID and shown
 * under the configured text.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Case Finish Reason codes (maintained in the code table).
 */
public class CaseFinishReasonCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 103389L;

  @Override
  public String getConfiguredText() {
    return "Case Finish Reason";
  }
}
