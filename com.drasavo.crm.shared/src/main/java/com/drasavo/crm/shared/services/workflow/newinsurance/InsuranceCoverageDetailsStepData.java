/*
 * Step data wrapping an InsuranceCoverageDetailsStepFormData, annotated so that JAXB can marshal
 * it as a root element.
 */
package com.drasavo.crm.shared.services.workflow.newinsurance;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.newinsurance.InsuranceCoverageDetailsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceCoverageDetailsStepData extends AbstractZalvovioWorkflowStepData<InsuranceCoverageDetailsStepFormData> {
  private static final long serialVersionUID = 1L;

  /**
   * Step definition constant; it is only declared, and no constructor here assigns it to the
   * instance.
   */
  public static final long DEFINITION_NR = 756594L;
}
