package com.drasavo.crm.shared.services.workflow.cardtermination;

import com.drasavo.crm.shared.services.process.ChooseEntitiesStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

/**
 * Step data for choosing the card, reusing the generic ChooseEntitiesStepFormData.
 */
public class ChooseCardStepData extends AbstractZalvovioWorkflowStepData<ChooseEntitiesStepFormData> {
  private static final long serialVersionUID = 1L;

  /**
   * Lies between the workflow number and the two other step numbers; keep it distinct from them.
   */
  public static final long DEFINITION_NR = 753702L;
}
