/*
 * Step data for RelationSelectionFormData with no fields of its own; @XmlRootElement lets JAXB
 * marshal an instance as a document root.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.RelationSelectionFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RelationSelectionStepData extends AbstractZalvovioWorkflowStepData<RelationSelectionFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 856611L;
}
