/*
 * Step data for choosing an account: person and company entities with Long keys are its
 * preselection, and one account with a Long key is its postselection.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class AccountChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710059;

  public AccountChooseStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY} /* preselect entityTypes */,
        new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT} /* postselect entityTypes */,
        new Class[]{Long.class, Long.class} /* preselect persistentKeys */,
        new Class[]{Long.class} /* postselect persistentKeys */);
    // The definition number and the localized "ChooseAccount" text are set after the super
    // constructor has stored the entity and key layout.
    setDefinitionNr(Long.valueOf(DEFINITION_NR));
    setDefinitionText(Texts.get("ChooseAccount"));
  }
}
