/*
 * Step data for adding FormKs that, besides its inherited state, can carry workflow data and step
 * data arrays for several workflows shown in one wizard.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.formkRegistration.FormKRegistrationWorkflowData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.AddFormKStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import java.util.ArrayList;
import java.util.List;

public class AddFormKStepData extends AbstractZalvovioCRMWorkflowStepData<AddFormKStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 710012;
  
  // supports adding multiple FormKs at the same time via multiple workflows rendered in one wizard
  private List<FormKRegistrationWorkflowData> subWorkflowsData;
  /**
   * Returns the stored list itself, not a copy; it is null until setSubWorkflowsData is called.
   */
  public List<FormKRegistrationWorkflowData> getSubWorkflowsData() {
    return subWorkflowsData;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list are seen through the getter.
   */
  public void setSubWorkflowsData(List<FormKRegistrationWorkflowData> subWorkflowData) {
    this.subWorkflowsData = subWorkflowData;
  }
  
  /**
   * Zur Unterstützung für das hinzufügen mehrere FomrK im gleichen Wizard. 
   */
  private ArrayList<AbstractZalvovioWorkflowStepData[]> m_externalStepDatasList;

  /**
   * Each list entry is a whole array of step data. The list is null until set and is returned
   * without copying.
   */
  public ArrayList<AbstractZalvovioWorkflowStepData[]> getExternalStepDatasList() {
    return m_externalStepDatasList;
  }

  public void setExternalStepDatasList(ArrayList<AbstractZalvovioWorkflowStepData[]> externalStepDatas) {
    this.m_externalStepDatasList = externalStepDatas;
  }
}
