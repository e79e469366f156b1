package com.drasavo.crm.shared.core.process;

public class ProcessDecideBySearch {
  private AbstractProcessStepTransition m_decisionOptionNotContainedInSearch;

  public AbstractProcessStepTransition getDecisionOptionNotContainedInSearch() {
    return m_decisionOptionNotContainedInSearch;
  }
  private AbstractProcessStepTransition m_decisionOptionContainedInSearch;

  public AbstractProcessStepTransition getDecisionOptionContainedInSearch() {
    return m_decisionOptionContainedInSearch;
  }
}
