/*
 * Sets up an identification step of an RRS workflow, with five entity inputs, each typed Long, and
 * null outputs. The definition number, text and RRS type come from the caller.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.services.process.RrsIdentificationWizardFormData;

public class RrsIdentificationStepData extends AbstractRrsStepData<RrsIdentificationWizardFormData> {

  private static final long serialVersionUID = 1L;

  public RrsIdentificationStepData(long definitionNr, String definitionText, RrsType rrsType) {
    // The entity array and the type array share length and order, five entries each, so PERSON
    // lines up with the first Long.class.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD, BsiCrmEntity.USER_CODE},
        null,
        new Class[]{Long.class, Long.class, Long.class, Long.class, Long.class}, null, rrsType);
    setDefinitionNr(definitionNr);
    setDefinitionText(definitionText);
    setDefinitionActive(false);
  }

}
