/*
 * Step data for the new-insurance workflow that carries an InsuranceReasonStepFormData and can be
 * marshalled by JAXB as a root element.
 */
package com.drasavo.crm.shared.services.workflow.newinsurance;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.InsuranceReasonStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceCompleteStepData extends AbstractZalvovioWorkflowStepData<InsuranceReasonStepFormData> {
  private static final long serialVersionUID = 1L;

  /**
   * Definition number held only as a public constant; no code here passes it to a setter.
   */
  public static final long DEFINITION_NR = 756462L;

}
