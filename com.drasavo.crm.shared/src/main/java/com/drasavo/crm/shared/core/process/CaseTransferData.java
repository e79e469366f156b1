/*
 * Serializable value holding a transferred case's key, its case frame key and a display text. All
 * three are final and set once in the constructor; nothing is checked, so null arguments are
 * stored as given.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.io.Serializable;

/**
 * A case handed over to another user: its keys and display text.
 */
public class CaseTransferData implements Serializable {
  private static final long serialVersionUID = 1L;

  private final CaseKey m_caseKey;
  private final CaseFrameKey m_caseFrameKey;
  /**
   * Text for showing the case; it is stored exactly as passed and is not built from the keys.
   */
  private final String m_displayText;

  public CaseTransferData(CaseKey caseKey, CaseFrameKey caseFrameKey, String displayText) {
    m_caseKey = caseKey;
    m_caseFrameKey = caseFrameKey;
    m_displayText = displayText;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public String getDisplayText() {
    return m_displayText;
  }
}
