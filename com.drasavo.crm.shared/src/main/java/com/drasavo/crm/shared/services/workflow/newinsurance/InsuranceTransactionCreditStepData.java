/*
 * Step data wrapping an InsuranceTransactionCreditStepFormData, annotated so that JAXB can marshal
 * it as a root element.
 */
package com.drasavo.crm.shared.services.workflow.newinsurance;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.newinsurance.InsuranceTransactionCreditStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceTransactionCreditStepData extends AbstractZalvovioWorkflowStepData<InsuranceTransactionCreditStepFormData> {

  /**
   * A fixed serialization version; changing it makes instances serialized earlier unreadable.
   */
  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 756593L;

}
