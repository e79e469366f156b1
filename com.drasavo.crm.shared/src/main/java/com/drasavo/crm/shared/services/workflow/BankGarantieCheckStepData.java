/*
 * Sets up the workflow step numbered 755826, labelled BankGarantieTitle.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class BankGarantieCheckStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 755826;

  public BankGarantieCheckStepData() {
    // Calls the no-argument superclass constructor, so no entity or class arrays are passed.
    super();
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("BankGarantieTitle"));
  }
}
