/*
 * Input for the ticket testcycle form: a testcycle key and a business key, each independently
 * settable and null until set.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class TicketTestcycleFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TestcycleKey m_testcycleKey;

  public TestcycleKey getTestcycleKey() {
    return m_testcycleKey;
  }

  public void setTestcycleKey(TestcycleKey testcycleKey) {
    m_testcycleKey = testcycleKey;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
