/*
 * Step data for the global-limit overview step, typed to GlobalLimitRequestControlFormData, with
 * its own definition number and no additional members.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import com.drasavo.crm.shared.services.process.GlobalLimitRequestControlFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class GlobalLimitOverviewStepData extends AbstractZalvovioCRMWorkflowStepData<GlobalLimitRequestControlFormData> {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755819L;
}
