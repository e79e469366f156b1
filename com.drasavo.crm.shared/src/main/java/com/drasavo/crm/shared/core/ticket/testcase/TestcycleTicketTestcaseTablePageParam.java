/*
 * Filter argument for the test cycle testcase page, holding both a business key and a test cycle
 * key; either stays null until set.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.business.BusinessKey;

public class TestcycleTicketTestcaseTablePageParam extends AbstractTestcaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  /**
   * Test cycle whose testcases are filtered, named like the row data field of the same type.
   */
  private TestcycleKey m_ticketTestcycleKey;

  public TestcycleKey getTicketTestcycleKey() {
    return m_ticketTestcycleKey;
  }

  public void setTicketTestcycleKey(TestcycleKey ticketTestcycleKey) {
    m_ticketTestcycleKey = ticketTestcycleKey;
  }
}
