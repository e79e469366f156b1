/*
 * Configures a generic workflow step over a project and a company entity, each typed as Long, then
 * sets its number and label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectCompanyModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10032;

	public ProjectCompanyModifyStepData() {
		// Both flags are false, while the single-project steps in this package pass true.
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT, BsiCrmEntity.COMPANY }, null, new Class[] { Long.class, Long.class }, null, new boolean[] { false, false });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("ProjectCompanyRelation"));
	}

}
