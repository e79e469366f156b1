package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class TicketTestcycleFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TestcycleKey m_testcycleKey;

  public TestcycleKey getTestcycleKey() {
    return m_testcycleKey;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
