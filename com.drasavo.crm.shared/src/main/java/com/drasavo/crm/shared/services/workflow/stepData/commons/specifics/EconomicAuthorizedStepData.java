/*
 * Step data for adding economically authorized persons that can carry the data of several
 * workflows together in one list.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.AddCompanyEcoAuthWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import java.util.ArrayList;

public class EconomicAuthorizedStepData extends AbstractZalvovioCRMWorkflowStepData<AddCompanyEcoAuthWizardFormData> {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710015;

  /**
   * Ein Wizard mit mehreren Workflows. diese können als Liste übergeben werden.
   */
  private ArrayList<AbstractZalvovioCRMWorkflowData> externalWorkflowDatas;

  /**
   * The element type is the general AbstractZalvovioCRMWorkflowData, so entries of different
   * subclasses can share the list. The list is null until set and is returned by reference.
   */
  public ArrayList<AbstractZalvovioCRMWorkflowData> getExternalWorkflowDatas() {
    return externalWorkflowDatas;
  }

  /**
   * Keeps the caller's list, so changes made to it afterwards show up here.
   */
  public void setExternalWorkflowDatas(ArrayList<AbstractZalvovioCRMWorkflowData> externalWorkflowDatas) {
    this.externalWorkflowDatas = externalWorkflowDatas;
  }

}
