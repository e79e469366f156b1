/*
 * Step data for CaseReasonsStepFormData with no added fields; @XmlRootElement lets JAXB marshal an
 * instance as a document root without a wrapping type.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.CaseReasonsStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CaseReasonsStepData extends AbstractZalvovioWorkflowStepData<CaseReasonsStepFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 755505L;
}
