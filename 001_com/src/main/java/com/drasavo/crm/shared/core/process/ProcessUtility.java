package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessUtility {
  private Uid[] m_processLanguageUids;

  public Uid[] getProcessLanguageUids() {
    return m_processLanguageUids;
  }
}
