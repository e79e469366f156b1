/*
 * Configures a generic workflow step for one project entity with a true flag, registered under
 * number 10035 with the "Deliveries" label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectDeliveryModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10035;

	public ProjectDeliveryModifyStepData() {
		// The arguments match ProjectModifyStepData; only the number and text key differ.
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, null, new Class[] { Long.class }, null, new boolean[] { true });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("Deliveries"));
	}

}
