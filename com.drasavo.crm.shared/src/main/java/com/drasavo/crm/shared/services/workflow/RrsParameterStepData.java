/*
 * Base for RRS parameter-selection steps, which take four Long entity inputs and declare five Long
 * outputs. After selection, publishParametersInternally copies the person, company, account and
 * card numbers, plus the step's own persistent number, into those outputs.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.services.process.RrsParameterSelectionWizardFormData;

public abstract class RrsParameterStepData extends AbstractRrsStepData<RrsParameterSelectionWizardFormData> {

  private static final long serialVersionUID = 1L;

  public RrsParameterStepData(long definitionNr, String definitionText, RrsType rrsType) {
    // The inputs stop at CARD, while the outputs add USER_CODE as a fifth slot; each type array
    // matches its entity array in length and order.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD},
        new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD, BsiCrmEntity.USER_CODE},
        new Class[]{Long.class, Long.class, Long.class, Long.class},
        new Class[]{Long.class, Long.class, Long.class, Long.class, Long.class},
        rrsType);
    setDefinitionNr(definitionNr);
    setDefinitionText(definitionText);
    setDefinitionActive(false);

  }

  @Override
  public Long getPersistentStepDataNr() {
    // The persistent number is simply the definition number, so output 4 ends up holding it.
    return getDefinitionNr();
  }

  /**
   * Output indexes follow the output entity order: 0 person, 1 company, 2 account, 3 card, 4 user
   * code slot.
   */
  public void publishParametersInternally() {
    // results to workflow context
    setOutputValue(0, this.getPersonNr());
    setOutputValue(1, this.getCompanyNr());
    setOutputValue(2, this.getAccountNr());
    setOutputValue(3, this.getCardNr());
    setOutputValue(4, this.getPersistentStepDataNr());
  }
}
