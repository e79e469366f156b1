/*
 * Step data that binds AccountFormData to the shared step base for the paymentmutation workflow,
 * identified by definition number 755852.
 */
package com.drasavo.crm.shared.services.workflow.paymentmutation;

import com.drasavo.crm.shared.services.process.AccountFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class SpecificAccountDetailStepData extends AbstractZalvovioWorkflowStepData<AccountFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755852L;

}
