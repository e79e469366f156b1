/*
 * Step data wrapping the same InsuranceReasonStepFormData as InsuranceCompleteStepData, annotated
 * so that JAXB can marshal it as a root element.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurancetransaction;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.InsuranceReasonStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceReasonStepData extends AbstractZalvovioWorkflowStepData<InsuranceReasonStepFormData> {

  private static final long serialVersionUID = 1L;

  /**
   * Step definition constant; it is only declared, and nothing here assigns it to the instance.
   */
  public static final long DEFINITION_NR = 755506L;

}
