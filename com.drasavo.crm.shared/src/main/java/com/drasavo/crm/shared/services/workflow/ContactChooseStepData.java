/*
 * Declares a step that finds contacts from company, person and project keys and outputs one
 * contact key.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ContactChooseStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10024;

  public ContactChooseStepData() {
    // The input slots are ordered company, person, project, as the per-slot comments show; no
    // nullable flags are given, and the single output is a Long contact key.
    super(
        new BsiCrmEntity[] { // input
            BsiCrmEntity.COMPANY,
            BsiCrmEntity.PERSON,
            BsiCrmEntity.PROJECT
        },
        new BsiCrmEntity[] { // output
            BsiCrmEntity.CONTACT
        },
        new Class<?>[] { // input
            Long.class, // company nr
            Long.class, // person nr
            Long.class // project nr
        },
        new Class<?>[] { // output
            Long.class
        });
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("FindContacts"));
  }

}
