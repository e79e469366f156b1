/*
 * Serializable argument holder for a case form: the key of the case to open and a boolean
 * acquire-lock flag, which stays false until a caller sets it.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.io.Serializable;

public class CaseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
