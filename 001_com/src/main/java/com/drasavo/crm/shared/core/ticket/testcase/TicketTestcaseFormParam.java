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

  private TestcaseKey m_testcaseKey;

  public TestcaseKey getTestcaseKey() {
    return m_testcaseKey;
  }

  private TestcycleKey m_testcycleKey;

  public TestcycleKey getTestcycleKey() {
    return m_testcycleKey;
  }
}
