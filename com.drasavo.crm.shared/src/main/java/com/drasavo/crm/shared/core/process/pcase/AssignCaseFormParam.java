/*
 * Serializable parameter carrying the CaseKey and CaseFrameKey arrays for the assign case form;
 * both stay null until set and are stored by reference, not copied.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import java.io.Serializable;

public class AssignCaseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CaseKey[] m_caseKeys;

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  private CaseFrameKey[] m_caseFrameKeys;

  public CaseFrameKey[] getCaseFrameKeys() {
    return m_caseFrameKeys;
  }

  public void setCaseFrameKeys(CaseFrameKey[] caseFrameKeys) {
    m_caseFrameKeys = caseFrameKeys;
  }
}
