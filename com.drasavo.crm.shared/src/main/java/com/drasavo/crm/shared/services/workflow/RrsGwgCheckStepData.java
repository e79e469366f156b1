/*
 * Configures a generic workflow step over person and company entities with null second lists and
 * no flag array, labelled through the "GwGCheck" key.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsGwgCheckStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 755610;

	public RrsGwgCheckStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY },
				null,
				new Class[] { Long.class, Long.class },
				null);
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("GwGCheck"));
	}

}
