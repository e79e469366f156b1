/*
 * Configures a generic workflow step over person and company entities through the four-argument
 * base constructor, so no flag array is passed and the second lists are null.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RelationDeleteStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 710109;

	public RelationDeleteStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY }, null, new Class[] { Long.class, Long.class }, null);
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("RelationDelete"));
	}

}
