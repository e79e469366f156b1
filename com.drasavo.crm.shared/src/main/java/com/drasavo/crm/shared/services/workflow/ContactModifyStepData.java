/*
 * Declares a step that edits one contact, taking a single contact key and declaring no output.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ContactModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10030;

  public ContactModifyStepData() {
    // The single input key is flagged nullable, and both output arrays are null, so no output is
    // declared.
    super(
        new BsiCrmEntity[] {// input
            BsiCrmEntity.CONTACT
        }, null, // output
        new Class<?>[] {// input
            Long.class // contact nr
        }, null, // output
        new boolean[] {// nullable
            true
        });
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("EditContact"));
  }

}
