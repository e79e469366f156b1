/*
 * Binds the generic workflow step data base type to ChooseEntitiesStepFormData and adds only a
 * serialVersionUID and a public DEFINITION_NR constant. @XmlRootElement lets JAXB map the class to
 * an XML root element.
 */
package com.drasavo.crm.shared.services.workflow.classification;

import com.drasavo.crm.shared.services.process.ChooseEntitiesStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ChooseClassificationCardStepData extends AbstractZalvovioWorkflowStepData<ChooseEntitiesStepFormData>
{

  private static final long serialVersionUID = 1;
  public static final long DEFINITION_NR = 756461;
}
