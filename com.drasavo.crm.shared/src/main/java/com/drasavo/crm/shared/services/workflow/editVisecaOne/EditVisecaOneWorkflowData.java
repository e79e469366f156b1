/*
 * Carries CommonEditVisecaOneWorkflowData unchanged. Its constructor only sets this class's
 * DEFINITION_NR as the definition number.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

public class EditVisecaOneWorkflowData extends CommonEditVisecaOneWorkflowData {

  private static final long serialVersionUID = -9049822972094403920L;
  public static final long DEFINITION_NR = 756300;

  public EditVisecaOneWorkflowData() {
    super();
    setDefinitionNr(DEFINITION_NR);
  }

}
