/*
 * Ticket table page parameter that adds one testcase key, null until set, to the inherited
 * parameters.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;

public class TestcaseTicketTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
  private TestcaseKey m_testcaseKey;

  public TestcaseKey getTestcaseKey() {
    return m_testcaseKey;
  }

  public void setTestcaseKey(TestcaseKey testcaseKey) {
    m_testcaseKey = testcaseKey;
  }
}
