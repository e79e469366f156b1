package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessDefinitionLanguageEntryBean {
  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }
  private String m_processName;

  public String getProcessName() {
    return m_processName;
  }
  private String m_synonyms;

  public String getSynonyms() {
    return m_synonyms;
  }

  public void setProcessName(String processName) {
    m_processName = processName;
  }

  public void setSynonyms(String synonyms) {
    m_synonyms = synonyms;
  }
}
