/*
 * Declares the step data for the issue-points workflow step. It types the shared step base with
 * IssuePointsStepFormData and fixes its definition number at 756003.
 */
package com.drasavo.crm.shared.services.workflow.surprizeissuepoints;

import com.drasavo.crm.shared.services.process.IssuePointsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class IssuePointsStepData extends AbstractZalvovioWorkflowStepData<IssuePointsStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756003L;
}
