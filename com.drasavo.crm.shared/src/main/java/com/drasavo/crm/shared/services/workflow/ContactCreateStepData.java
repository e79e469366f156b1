/*
 * Declares a step that creates a contact from company, person and project keys and outputs a
 * contact key.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ContactCreateStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10016;

  public ContactCreateStepData() {
    // This uses the same slot layout as the contact choosing step: three Long input keys in the
    // order company, person, project, one Long contact output, and no nullable flags.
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
            Long.class,
            Long.class,
            Long.class
        },
        new Class<?>[] { // output
            Long.class
        });
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("NewContact"));
  }

}
