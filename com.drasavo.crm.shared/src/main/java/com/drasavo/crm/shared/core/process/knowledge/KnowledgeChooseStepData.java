/*
 * Process step data for a step whose single output is the chosen KnowledgeKey. The constructor
 * registers that output once, and getOutputKnowledge returns the same object, so a value set
 * through the getter is the one the step base class holds.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.process.AbstractProcessStepOutputParameter;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;

public class KnowledgeChooseStepData extends AbstractProcessStepData {
  private static final long serialVersionUID = 1L;

  public static final ProcessStepDefinitionKey DEFINITION_KEY = ProcessStepDefinitionKey.create(31391844L);

  /**
   * Final and built here, so the getter and the registered output stay one object for the lifetime
   * of this data.
   */
  private final OutputKnowledge m_outputKnowledge = new OutputKnowledge();

  public KnowledgeChooseStepData() {
    addOutputParameter(m_outputKnowledge);
  }

  public OutputKnowledge getOutputKnowledge() {
    return m_outputKnowledge;
  }

  /**
   * The chosen knowledge entry (output 0).
   */
  public static class OutputKnowledge extends AbstractProcessStepOutputParameter<KnowledgeKey> {
    private static final long serialVersionUID = 1L;

    public OutputKnowledge() {
      // Index 0 is the only output this step data adds, and its value type is KnowledgeKey.
      super(0, "Knowledge", KnowledgeKey.class);
    }
  }
}
