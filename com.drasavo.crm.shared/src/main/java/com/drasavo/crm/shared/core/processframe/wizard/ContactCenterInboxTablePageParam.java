/*
 * Carries the case frame key passed to ICaseFramePageService.getCaseFrameInboxTableData. The key
 * starts null, and the class is Serializable.
 */
package com.drasavo.crm.shared.core.processframe.wizard;

import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import java.io.Serializable;

public class ContactCenterInboxTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CaseFrameKey m_caseFrameKey;

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }
}
