/*
 * Identifies which testcase a form opens and in which business and testcycle context, as three
 * independently settable keys. No setter checks its argument, so any key may be null.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class TicketTestcaseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  /**
   * Set when an existing testcase is to be opened; the other two keys give the context and can be
   * set without it.
   */
  private TestcaseKey m_testcaseKey;

  public TestcaseKey getTestcaseKey() {
    return m_testcaseKey;
  }

  public void setTestcaseKey(TestcaseKey testcaseKey) {
    m_testcaseKey = testcaseKey;
  }

  private TestcycleKey m_testcycleKey;

  public TestcycleKey getTestcycleKey() {
    return m_testcycleKey;
  }

  public void setTestcycleKey(TestcycleKey testcycleKey) {
    m_testcycleKey = testcycleKey;
  }
}
