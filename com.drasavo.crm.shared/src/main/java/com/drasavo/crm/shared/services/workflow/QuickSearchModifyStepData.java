/*
 * Configures a generic workflow step over a company and then a person entity, both flagged false.
 * The order is company first, unlike the person-first steps in this package.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class QuickSearchModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 10037;

	public QuickSearchModifyStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.COMPANY, BsiCrmEntity.PERSON }, null, new Class[] { Long.class, Long.class }, null, new boolean[] { false, false });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("QuickSearch"));
	}

}
