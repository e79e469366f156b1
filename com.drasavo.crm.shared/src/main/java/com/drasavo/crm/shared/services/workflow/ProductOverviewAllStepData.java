/*
 * Configures a generic workflow step over person and company entities, with a second entity list
 * of person, account and card, then sets its number and label.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProductOverviewAllStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 710069;

	public ProductOverviewAllStepData() {
		// Each entity array is paired with a Long class array of equal length: two for the first
		// list and three for the second.
		super(new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY }, new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.ACCOUNT, BsiCrmEntity.CARD }, new Class[] { Long.class, Long.class }, new Class[] { Long.class, Long.class, Long.class });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("ProductOverviewAll"));
	}

}
