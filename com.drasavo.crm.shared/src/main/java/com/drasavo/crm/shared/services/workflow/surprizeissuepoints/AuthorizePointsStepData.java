/*
 * Declares the step data for the authorize-points workflow step. It types the shared step base
 * with AuthorizePointsStepFormData and fixes its definition number at 756004.
 */
package com.drasavo.crm.shared.services.workflow.surprizeissuepoints;

import com.drasavo.crm.shared.services.process.AuthorizePointsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class AuthorizePointsStepData extends AbstractZalvovioWorkflowStepData<AuthorizePointsStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756004L;
}
