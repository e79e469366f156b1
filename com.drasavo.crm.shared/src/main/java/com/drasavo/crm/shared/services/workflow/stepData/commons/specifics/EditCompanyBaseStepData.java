/*
 * Step data for editing company base data that adds a companyType string to the inherited state.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.EditCompanyBaseWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class EditCompanyBaseStepData extends AbstractZalvovioCRMWorkflowStepData<EditCompanyBaseWizardFormData> {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710018;

  /**
   * Public and null by default, so code may read or write it directly as well as through the
   * getter and setter.
   */
  public String companyType = null;
  
  public String getCompanyType() {
    return companyType;
  }

  public void setCompanyType(String companyType) {
    this.companyType = companyType;
  }

}
