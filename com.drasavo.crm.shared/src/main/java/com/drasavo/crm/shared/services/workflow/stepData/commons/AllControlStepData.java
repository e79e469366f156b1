/*
 * Step data for AllControlStepFormData with no state of its own; @XmlRootElement lets JAXB marshal
 * it as a top-level element, by default named allControlStepData.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.AllControlStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AllControlStepData extends AbstractZalvovioWorkflowStepData<AllControlStepFormData> {

	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 757011L;
	
}
