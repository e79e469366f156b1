/*
 * Declares the testcase status code type on the shared SQL code type base, giving it a fixed id
 * and the label returned by getConfiguredText.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Testcase Status codes (maintained in the code table).
 */
public class TestcaseStatusCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 103940L;

  @Override
  public String getConfiguredText() {
    return "Testcase Status";
  }
}
