/*
 * Step data that binds the productswitch InformationStepFormData to the CRM step base under
 * definition number 757022; ProductSwitchWorkflowData reads the client ID from it.
 */
package com.drasavo.crm.shared.services.workflow.productswitch;

import com.drasavo.crm.shared.services.workflow.stepFormData.productswitch.InformationStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InformationStepData extends AbstractZalvovioCRMWorkflowStepData<InformationStepFormData> {

	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 757022L;
}
