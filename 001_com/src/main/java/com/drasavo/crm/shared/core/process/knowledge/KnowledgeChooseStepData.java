package com.drasavo.crm.shared.core.process.knowledge;

public class KnowledgeChooseStepData {
  private Object m_outputKnowledge;

  public Object getOutputKnowledge() {
    return m_outputKnowledge;
  }
}
