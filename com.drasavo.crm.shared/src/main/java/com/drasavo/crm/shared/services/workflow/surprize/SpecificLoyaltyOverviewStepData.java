/*
 * Binds the loyalty overview step form data to the CRM step-data base from the older adapters
 * package and fixes this step's definition number as a public constant.
 */
package com.drasavo.crm.shared.services.workflow.surprize;

import com.drasavo.crm.shared.services.process.SpecificLoyaltyOverviewStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class SpecificLoyaltyOverviewStepData extends AbstractZalvovioCRMWorkflowStepData<SpecificLoyaltyOverviewStepFormData> {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 755913L;

}
