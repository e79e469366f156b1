/*
 * Keeps all of the parent's data but ends with its own DEFINITION_NR. super() first sets the
 * parent's 756300, and this constructor then overwrites it with 756580.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

public class EditVisecaOneNewWorkflowData extends EditVisecaOneWorkflowData {

  private static final long serialVersionUID = -9049822972094403920L;
  public static final long DEFINITION_NR = 756580;

  public EditVisecaOneNewWorkflowData() {
    super();
    setDefinitionNr(DEFINITION_NR);
  }

}
