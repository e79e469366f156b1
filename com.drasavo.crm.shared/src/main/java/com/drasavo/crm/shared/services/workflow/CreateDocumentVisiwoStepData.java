/*
 * Declares a document-creation step that takes a person key and a company key and declares no
 * output.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class CreateDocumentVisiwoStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710055;

  public CreateDocumentVisiwoStepData() {
    // The input order is person then company, the reverse of the company-first steps, and this
    // four-array constructor passes no nullable flags.
    super(
        new BsiCrmEntity[] { // input
            BsiCrmEntity.PERSON,
            BsiCrmEntity.COMPANY
        },
        null, // output
        new Class<?>[] { // input
            Long.class, // person nr
            Long.class // company nr
        },
        null); // output
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("CreateDocumentVisiwo"));
  }
}
