/*
 * Step data for the transmission page with no fields of its own.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.TransmissionWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Marked XmlRootElement, unlike sibling step data classes such as OverviewStepData, so JAXB can
 * marshal it as a top-level element.
 */
@XmlRootElement
public class TransmissionStepData extends AbstractZalvovioCRMWorkflowStepData<TransmissionWizardFormData>  {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710044;

  
}
