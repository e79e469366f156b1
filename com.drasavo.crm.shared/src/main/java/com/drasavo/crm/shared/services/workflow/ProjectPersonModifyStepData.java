/*
 * Configures a generic workflow step over a project and a person entity, both flagged false, with
 * no second entity list.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectPersonModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10033;

	public ProjectPersonModifyStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT, BsiCrmEntity.PERSON }, null, new Class[] { Long.class, Long.class }, null, new boolean[] { false, false });
		setDefinitionNr((long) DEFINITION_NR);
		// The "ProjectPersonRelation" key is resolved through Texts when the object is built.
		setDefinitionText(Texts.get("ProjectPersonRelation"));
	}

}
