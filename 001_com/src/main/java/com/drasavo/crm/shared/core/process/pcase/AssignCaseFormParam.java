package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import java.io.Serializable;

public class AssignCaseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CaseKey[] m_caseKeys;

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  private CaseFrameKey[] m_caseFrameKeys;

  public CaseFrameKey[] getCaseFrameKeys() {
    return m_caseFrameKeys;
  }
}
