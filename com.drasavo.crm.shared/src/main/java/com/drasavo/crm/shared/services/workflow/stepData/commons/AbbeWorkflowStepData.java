/*
 * Step-data type over the generic AbstractZalvovioFormData that adds no state, only a serial
 * version and its own definition number.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class AbbeWorkflowStepData extends AbstractZalvovioCRMWorkflowStepData<AbstractZalvovioFormData> {

    private static final long serialVersionUID = 1L;

    public static final long DEFINITION_NR = 710035L;
}
