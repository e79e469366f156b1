/*
 * Step for editing a person's additional user information. It has one PERSON input of type Long,
 * no outputs and a single true flag in the boolean array, with definition number 10040 and the
 * "UserAdditionalInformation" text.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class UserAdditionalInformationModifyStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 10040;

  public UserAdditionalInformationModifyStepData() {
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON},
        null,
        new Class[]{Long.class},
        null,
        new boolean[]{true});
    setDefinitionNr(DEFINITION_NR);
    setDefinitionText(Texts.get("UserAdditionalInformation"));
  }

}
