/*
 * Binds the generic workflow step data base type to VisecaOneCaseReasonsStepFormData and adds only
 * a serialVersionUID and an int DEFINITION_NR constant. It has no @XmlRootElement annotation.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

import com.drasavo.crm.shared.services.process.VisecaOneCaseReasonsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class CaseReasonStepData extends AbstractZalvovioWorkflowStepData<VisecaOneCaseReasonsStepFormData>
{

  private static final long serialVersionUID = 1L;
  public static final int DEFINITION_NR = 756302;
}
