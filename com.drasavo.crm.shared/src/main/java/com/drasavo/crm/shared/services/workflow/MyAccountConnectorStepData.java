/*
 * Step data with CARD and Long in the first pair, a null second pair and no flags; definition
 * number 710091, text key MyAccount.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class MyAccountConnectorStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 710091;

  public MyAccountConnectorStepData() {
    super(
        new BsiCrmEntity[]{BsiCrmEntity.CARD},
        null,
        new Class[]{Long.class},
        null
    );
    setDefinitionNr((long) DEFINITION_NR);
    setDefinitionText(Texts.get("MyAccount"));
  }

}
