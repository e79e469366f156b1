/*
 * Step data type with no state of its own, typed on the general form data base class and carrying
 * the constant DEFINITION_NR.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class UnknownFutureStepData extends AbstractZalvovioCRMWorkflowStepData<AbstractZalvovioFormData> {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710028;
}
