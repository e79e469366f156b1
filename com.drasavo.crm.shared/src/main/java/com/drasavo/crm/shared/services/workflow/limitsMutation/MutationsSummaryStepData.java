/*
 * Typed workflow step holder for mutations summary form data; apart from its two constants, every
 * field and method is inherited from the generic base.
 */
package com.drasavo.crm.shared.services.workflow.limitsMutation;

import com.drasavo.crm.shared.services.process.MutationsSummaryStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class MutationsSummaryStepData extends AbstractZalvovioWorkflowStepData<MutationsSummaryStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 756403;
}
