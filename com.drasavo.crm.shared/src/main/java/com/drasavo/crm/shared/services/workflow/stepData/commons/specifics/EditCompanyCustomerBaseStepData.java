/*
 * Step data for editing a company customer's base data, typed on
 * EditCompanyCustomerBaseWizardFormData and adding only its own DEFINITION_NR to the inherited
 * state.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.EditCompanyCustomerBaseWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class EditCompanyCustomerBaseStepData extends AbstractZalvovioCRMWorkflowStepData<EditCompanyCustomerBaseWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710026;

}
