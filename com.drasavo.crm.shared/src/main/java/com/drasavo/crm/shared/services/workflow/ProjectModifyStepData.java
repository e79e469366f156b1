/*
 * Configures a generic workflow step for one project entity, flagged true, under definition number
 * 10001 with the "EditProject" label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10001;

	public ProjectModifyStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, null, new Class[] { Long.class }, null, new boolean[] { true });
		setDefinitionNr((long) DEFINITION_NR);
		// Texts resolves the label when the object is constructed.
		setDefinitionText(Texts.get("EditProject"));
	}

}
