/*
 * Step data wrapping an InformationStepWizardFormData, annotated so that JAXB can marshal it as a
 * root element.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurancetransaction;

import com.drasavo.crm.shared.services.process.InformationStepWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceInformationStepData extends AbstractZalvovioWorkflowStepData<InformationStepWizardFormData> {

  private static final long serialVersionUID = 1L;

  /**
   * Step definition constant; it is only declared, and nothing here assigns it to the instance.
   */
  public static final long DEFINITION_NR = 755504L;

}
