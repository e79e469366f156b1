/*
 * Input for the choose-testcycle form: a business key and an array of case keys. Both are stored
 * and returned as given, so the array is shared with the caller.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class ChooseTestcycleFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  /**
   * Null until set; getCaseKeys returns the same array object rather than a copy.
   */
  private CaseKey[] m_caseKeys;

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }
}
