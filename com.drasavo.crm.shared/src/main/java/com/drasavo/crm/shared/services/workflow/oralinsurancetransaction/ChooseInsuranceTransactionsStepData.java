/*
 * Step data wrapping a SpecificChooseTransactionStepFormData. Unlike most step classes alongside
 * it, it carries no @XmlRootElement annotation.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurancetransaction;

import com.drasavo.crm.shared.services.process.SpecificChooseTransactionStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ChooseInsuranceTransactionsStepData extends AbstractZalvovioWorkflowStepData<SpecificChooseTransactionStepFormData> {

  private static final long serialVersionUID = 1L;

  /**
   * Step definition constant; it is only declared, and nothing here assigns it.
   */
  public static final long DEFINITION_NR = 755503L;

}
