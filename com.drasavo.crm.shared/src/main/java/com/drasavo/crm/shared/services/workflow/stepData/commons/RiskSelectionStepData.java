/*
 * Step data for RiskSelectionFormData with only a serial version and its definition number;
 * @XmlRootElement makes it a JAXB document root.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.RiskSelectionFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RiskSelectionStepData extends AbstractZalvovioWorkflowStepData<RiskSelectionFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 856612L;
}
