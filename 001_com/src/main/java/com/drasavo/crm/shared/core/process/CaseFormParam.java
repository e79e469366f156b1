package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.io.Serializable;

public class CaseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }
}
