/*
 * Serializable bean that ties a language Uid to a process name and a synonyms string; the language
 * has no setter and stays fixed after construction, while both texts stay null until their setters
 * are called.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessDefinitionLanguageEntryBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * texts of a process definition in one language
   */
  public ProcessDefinitionLanguageEntryBean(Uid languageUid) {
    m_languageUid = languageUid;
  }

  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  private String m_processName;

  public String getProcessName() {
    return m_processName;
  }

  /**
   * Synonyms are held as one plain string; nothing here splits or checks it.
   */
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
