package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
public class KnowledgeChooseStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;
  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(31391844L);

  private Object m_outputKnowledge;

  public Object getOutputKnowledge() {
    return m_outputKnowledge;
  }
}
