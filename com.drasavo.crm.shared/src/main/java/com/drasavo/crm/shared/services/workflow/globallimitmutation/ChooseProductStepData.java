/*
 * Step data that holds ChooseEntitiesStepFormData and is built on the CRM-specific step base class
 * instead of the generic one. It is identified by definition number 755812.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import com.drasavo.crm.shared.services.process.ChooseEntitiesStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class ChooseProductStepData extends AbstractZalvovioCRMWorkflowStepData<ChooseEntitiesStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755812;
}
