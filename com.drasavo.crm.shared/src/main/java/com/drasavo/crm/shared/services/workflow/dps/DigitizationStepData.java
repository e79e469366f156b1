/*
 * Binds the generic workflow step data base type to DigitizationStepFormData and adds only a
 * serialVersionUID and a DEFINITION_NR constant. @XmlRootElement lets JAXB map the class to an XML
 * root element.
 */
package com.drasavo.crm.shared.services.workflow.dps;

import com.drasavo.crm.shared.services.process.DigitizationStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DigitizationStepData extends AbstractZalvovioWorkflowStepData<DigitizationStepFormData>
{
  private static final long serialVersionUID = -870431784422949144L;
  public static final long DEFINITION_NR = 756381;
}
