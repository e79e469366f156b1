/*
 * Configures a generic workflow step for one project entity with a true flag, labelled through the
 * "NewDocumentForProject" text key.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectDocumentCreateStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10021;

	public ProjectDocumentCreateStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, null, new Class[] { Long.class }, null, new boolean[] { true });
		// The number and label are set only after the base constructor has run.
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("NewDocumentForProject"));
	}

}
