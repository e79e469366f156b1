package com.drasavo.crm.shared.services.workflow;

/**
 * entry node for an RRS check
 * <p>
 * Workflows using it:<br>
 * - payment change<br>
 * - limit change<br>
 * - general KFP<br>
 */
public abstract class RrsStepData extends AbstractGenericWorkflowStepData {

  private static final long serialVersionUID = 1L;

  public RrsStepData(long definitionNumber, String definitionText) {
    // Four entity inputs and one output, the user code.
    super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD},
        new BsiCrmEntity[]{BsiCrmEntity.USER_CODE},
        new Class[]{Long.class, Long.class, Long.class, Long.class},
        new Class[]{Long.class});
    // Unlike the sub-steps, this does not call setDefinitionActive.
    setDefinitionNr(definitionNumber);
    setDefinitionText(definitionText);
  }

}
