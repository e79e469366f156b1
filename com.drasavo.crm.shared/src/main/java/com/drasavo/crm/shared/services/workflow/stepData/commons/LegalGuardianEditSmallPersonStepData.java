/*
 * Step data for EditSmallPersonStepFormData with no added fields; it only ties that form type to
 * its own public definition number.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.EditSmallPersonStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class LegalGuardianEditSmallPersonStepData extends AbstractZalvovioCRMWorkflowStepData<EditSmallPersonStepFormData> {

    private static final long serialVersionUID = 1L;

    public static final long DEFINITION_NR = 710006L;

}
