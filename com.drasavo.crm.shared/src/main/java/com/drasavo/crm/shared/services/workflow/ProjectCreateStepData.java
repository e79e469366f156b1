/*
 * Configures a generic workflow step with no first entity list and a single project in the second;
 * it matches ProjectChooseStepData apart from its number and label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectCreateStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 10002;

	public ProjectCreateStepData() {
		super(null, new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, null, new Class[] { Long.class });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("NewProject"));
	}

}
