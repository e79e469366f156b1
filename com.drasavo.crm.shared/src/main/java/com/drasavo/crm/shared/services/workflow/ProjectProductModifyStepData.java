/*
 * Configures a generic workflow step for one project entity flagged true, numbered 10034 and
 * labelled through the "Products" text key.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectProductModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10034;

	public ProjectProductModifyStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, null, new Class[] { Long.class }, null, new boolean[] { true });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("Products"));
	}

}
