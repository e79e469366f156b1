/*
 * Generic wizard step data for the limit overview step. Its constructor hands the superclass two
 * entity arrays, each listing person then company, and two class arrays of Long, whose meaning the
 * superclass defines. It then sets the definition number and a localized text.
 */
package com.drasavo.crm.shared.services.workflow.bcstepdata;

import com.drasavo.crm.shared.Texts;
import com.drasavo.crm.shared.services.workflow.AbstractGenericWorkflowStepData;
import com.drasavo.crm.shared.services.workflow.BsiCrmEntity;

public class GlobalLimitRequestControlGenericWizardStepData extends AbstractGenericWorkflowStepData {
	private static final long serialVersionUID = 1L;
	public static final int DEFINITION_NR = 755825;

	public GlobalLimitRequestControlGenericWizardStepData() {

		super(new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new BsiCrmEntity[]{BsiCrmEntity.PERSON, BsiCrmEntity.COMPANY}, new Class[]{Long.class, Long.class}, new Class[]{Long.class, Long.class});
		setDefinitionNr(GlobalLimitRequestControlGenericWizardStepData.DEFINITION_NR);
		setDefinitionText(Texts.get("LimitOverview"));
	}
}
