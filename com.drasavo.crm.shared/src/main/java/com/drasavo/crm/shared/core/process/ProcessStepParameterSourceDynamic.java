/*
 * Pairs a case step key with an index; both are exposed by getters only.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

public class ProcessStepParameterSourceDynamic {
  private CaseStepKey m_caseStepKey;

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  private int m_index;

  public int getIndex() {
    return m_index;
  }
}
