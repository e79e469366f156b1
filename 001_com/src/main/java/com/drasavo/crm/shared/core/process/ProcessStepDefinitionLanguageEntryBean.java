package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessStepDefinitionLanguageEntryBean {
  private String m_stepName;

  public void setStepName(String stepName) {
    m_stepName = stepName;
  }
  private String m_instructions;

  public void setInstructions(String instructions) {
    m_instructions = instructions;
  }
  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public String getStepName() {
    return m_stepName;
  }
  private String m_contentHtml;

  public String getContentHtml() {
    return m_contentHtml;
  }
  private Object m_contentDoc;

  public Object getContentDoc() {
    return m_contentDoc;
  }

  public String getInstructions() {
    return m_instructions;
  }
}
