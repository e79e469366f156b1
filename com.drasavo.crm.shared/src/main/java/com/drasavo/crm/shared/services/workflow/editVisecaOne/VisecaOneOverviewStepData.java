/*
 * Binds the generic workflow step data base type to VisecaOneOverviewStepFormData and adds only a
 * serialVersionUID and an int DEFINITION_NR constant. It has no @XmlRootElement annotation.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

import com.drasavo.crm.shared.services.process.VisecaOneOverviewStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class VisecaOneOverviewStepData extends AbstractZalvovioWorkflowStepData<VisecaOneOverviewStepFormData>
{
  private static final long serialVersionUID = 1;
  public static final int DEFINITION_NR = 756301;
}
