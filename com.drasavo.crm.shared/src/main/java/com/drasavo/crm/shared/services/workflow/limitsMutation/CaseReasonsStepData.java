/*
 * Typed workflow step holder for case reasons form data, built on a different base class than the
 * card limit and mutations summary steps.
 */
package com.drasavo.crm.shared.services.workflow.limitsMutation;

import com.drasavo.crm.shared.services.process.CaseReasonsStepFormData;
import com.drasavo.crm.shared.services.workflow.AbstractSpecificWorkflowStepData;

public class CaseReasonsStepData extends AbstractSpecificWorkflowStepData<CaseReasonsStepFormData> {
  private static final long serialVersionUID = 1L;

  public static final int DEFINITION_NR = 756409;
}
