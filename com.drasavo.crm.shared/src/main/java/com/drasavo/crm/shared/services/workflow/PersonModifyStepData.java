/*
 * Configures a generic workflow step for a single person entity, then stamps it with its
 * definition number and a localized label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class PersonModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10005;

	public PersonModifyStepData() {
		// The entity, class and flag arrays line up by index: one person, one Long class, one true
		// flag.
		super(new BsiCrmEntity[] { BsiCrmEntity.PERSON }, null, new Class[] { Long.class }, null, new boolean[] { true });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("EditPerson"));
	}

}
