/*
 * Configures a generic workflow step whose only entity list is in the second slot, holding a
 * single project, with the first slot left null.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectChooseStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 10003;

	public ProjectChooseStepData() {
		super(null, new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, null, new Class[] { Long.class });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("FindProject"));
	}

}
