/*
 * Step data showing account details: it takes one account entity with a Long key as preselection
 * and passes null for both postselection arrays.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class AccountDetailStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710060;

  public AccountDetailStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.ACCOUNT} /* preselect entityTypes */,
        null /* postselect entityTypes */,
        new Class[]{Long.class} /* preselect persistentKeys */,
        null /* postselect persistentKeys */);
    setDefinitionNr(Long.valueOf(DEFINITION_NR));
    setDefinitionText(Texts.get("AccountDetails"));
  }

}
