package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import java.io.Serializable;

public class TestcaseTicketTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TestcaseKey m_testcaseKey;

  public TestcaseKey getTestcaseKey() {
    return m_testcaseKey;
  }
}
