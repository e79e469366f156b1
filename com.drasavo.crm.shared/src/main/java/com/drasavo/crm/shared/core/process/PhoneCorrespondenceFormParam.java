/*
 * Carries one case key as a serializable parameter object, read and written through a plain getter
 * and setter; it stays null until set.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.io.Serializable;

public class PhoneCorrespondenceFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }
}
