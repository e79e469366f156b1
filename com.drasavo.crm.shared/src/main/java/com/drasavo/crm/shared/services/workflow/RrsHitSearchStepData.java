/*
 * Configures a generic workflow step over person, company, account and card entities, each paired
 * with a Long class, with the second lists left null.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RrsHitSearchStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 755613;

	public RrsHitSearchStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD },
				null,
				new Class[] { Long.class, Long.class, Long.class, Long.class },
				null);
		// The int constant 755613 is widened to long before it is stored.
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("RrsSearch"));
	}

}
