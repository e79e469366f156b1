/*
 * Step data for the company representatives wizard that can hold the workflow data of several
 * representative workflows together in one list.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.bc26.CompanyRepresentativWorkflowData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.CompanyRepresentativesWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import java.util.ArrayList;

public class CompanyRepresentativesStepData extends AbstractZalvovioCRMWorkflowStepData<CompanyRepresentativesWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710017;

  /**
   * Ein Wizard mit mehreren Workflows. diese können als Liste übergeben werden.
   */
  private ArrayList<CompanyRepresentativWorkflowData> externalWorkflowDatas;

  /**
   * Returns the stored list without copying; it is null until setExternalWorkflowDatas is called,
   * so callers must check for null before iterating.
   */
  public ArrayList<CompanyRepresentativWorkflowData> getExternalWorkflowDatas() {
    return externalWorkflowDatas;
  }

  /**
   * Stores the given reference as is, so later changes to the caller's list are visible here.
   */
  public void setExternalWorkflowDatas(ArrayList<CompanyRepresentativWorkflowData> externalWorkflowDatas) {
    this.externalWorkflowDatas = externalWorkflowDatas;
  }

}
