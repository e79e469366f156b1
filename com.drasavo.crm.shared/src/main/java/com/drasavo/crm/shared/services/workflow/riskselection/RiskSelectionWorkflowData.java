/*
 * Workflow data whose constructor sets its definition number to DEFINITION_NR and then calls
 * addUmed, so every new instance starts with both applied.
 */
package com.drasavo.crm.shared.services.workflow.riskselection;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;

public class RiskSelectionWorkflowData extends ZalvovioWorkflowData {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 856610L;

	public RiskSelectionWorkflowData() {
        super();
        setDefinitionNr(DEFINITION_NR);

        addUmed();
    }

}
