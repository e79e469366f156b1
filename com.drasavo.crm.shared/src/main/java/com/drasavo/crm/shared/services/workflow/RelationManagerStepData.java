/*
 * Configures a generic workflow step whose two entity lists are both person then company, each
 * paired with two Long classes, then sets its number and label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RelationManagerStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 710097;

	public RelationManagerStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY }, new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY }, new Class[] { Long.class, Long.class }, new Class[] { Long.class, Long.class });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("Relation"));
	}

}
