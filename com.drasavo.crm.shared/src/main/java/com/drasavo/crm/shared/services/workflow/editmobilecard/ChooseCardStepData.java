/*
 * Step data for a workflow step that carries ChooseEntitiesStepFormData as its form data and is
 * identified by the definition number 756031.
 */
package com.drasavo.crm.shared.services.workflow.editmobilecard;

import com.drasavo.crm.shared.services.process.ChooseEntitiesStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ChooseCardStepData extends AbstractZalvovioWorkflowStepData<ChooseEntitiesStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 756031;

}
