/*
 * Configures a generic workflow step that takes two project entities and a second list holding one
 * project, then sets its number and label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectMergeStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 10000;

	public ProjectMergeStepData() {
		// The flags are true then false, so the first project entry is treated differently from
		// the second.
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT, BsiCrmEntity.PROJECT }, new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, new Class[] { Long.class, Long.class }, new Class[] { Long.class }, new boolean[] { true, false });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("MergeProjects"));
	}

}
