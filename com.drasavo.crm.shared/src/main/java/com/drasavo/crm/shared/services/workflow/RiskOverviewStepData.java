/*
 * Configures a generic workflow step whose two entity lists both hold person, company and account,
 * each matched by a Long class array of the same length.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class RiskOverviewStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 700306;

	public RiskOverviewStepData() {
		super(new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT }, new BsiCrmEntity[] { BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY, BsiCrmEntity.ACCOUNT }, new Class[] { Long.class, Long.class, Long.class }, new Class[] { Long.class, Long.class, Long.class });
		setDefinitionNr((long) DEFINITION_NR);
		// The label is read from Texts under "RiskOverview".
		setDefinitionText(Texts.get("RiskOverview"));
	}

}
