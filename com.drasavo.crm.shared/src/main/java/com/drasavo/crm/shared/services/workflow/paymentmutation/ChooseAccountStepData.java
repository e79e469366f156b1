/*
 * Step data that binds ChooseEntitiesStepFormData to the shared step base for the paymentmutation
 * workflow, identified by definition number 755851, next to the workflow's 755850.
 */
package com.drasavo.crm.shared.services.workflow.paymentmutation;

import com.drasavo.crm.shared.services.process.ChooseEntitiesStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ChooseAccountStepData extends AbstractZalvovioWorkflowStepData<ChooseEntitiesStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755851L;

}
