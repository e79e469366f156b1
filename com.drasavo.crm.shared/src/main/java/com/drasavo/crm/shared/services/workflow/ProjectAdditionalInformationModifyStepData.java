/*
 * Configures a generic workflow step for one project entity, then sets its definition number and
 * the label read from Texts under "ProjectAdditionalInformation".
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.Texts;

public class ProjectAdditionalInformationModifyStepData extends AbstractGenericWorkflowStepData {

	private static final long serialVersionUID = 1L;

	public static final int DEFINITION_NR = 10039;

	public ProjectAdditionalInformationModifyStepData() {
		// The single true flag lines up by index with the single project entity.
		super(new BsiCrmEntity[] { BsiCrmEntity.PROJECT }, null, new Class[] { Long.class }, null, new boolean[] { true });
		setDefinitionNr((long) DEFINITION_NR);
		setDefinitionText(Texts.get("ProjectAdditionalInformation"));
	}

}
