package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: days before a knowledge entry becomes invalid at which a case is created.
 */
public class CaseCreationBeforeKnowledgeInvalidityDaysParameter extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;

  /**
   * Registered in KnowledgeDomainSupport.initialize. The value is a whole number of days, held as
   * an Integer.
   */
  public static final String ID = "case_creation_before_knowledge_invalidity_days";

  @Override
  protected String getConfiguredDescription() {
    return "Days before a knowledge entry becomes invalid at which a case is created";
  }
}
