/*
 * Initializer that links a given choose-client-product step data as the parent of the workflow
 * data it is handed.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.services.workflow.bc20.AdditionalCardWorkflowData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseClientProductStepData;

/**
 * It configures a {@link AdditionalCardWorkflowData} with the {@link ChooseClientProductStepData} provided in the constructor.
 */
public class AdditionalCardWorkflowInitializer implements ICrmWorkflowInitializer<AdditionalCardWorkflowData> {

  private static final long serialVersionUID = 1L;

  private ChooseClientProductStepData chooseClientProductStepData;

  public AdditionalCardWorkflowInitializer(ChooseClientProductStepData chooseClientProductStepData) {
    this.chooseClientProductStepData = chooseClientProductStepData;
  }

  @Override
  public AdditionalCardWorkflowData initializeWorkflow(AdditionalCardWorkflowData data) {
    // A null workflow data is passed through unchanged; otherwise the same instance comes back
    // with the stored step data set as its parent.
    if (data != null) {
      data.setParentChooseClientProductStepData(chooseClientProductStepData);
    }

    return data;
  }

}
