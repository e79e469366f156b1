/*
 * Step data for PersonSearchAndCheckStepFormData without any of the search properties the other
 * person-search step data types add; only the definition number is set.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.PersonSearchAndCheckStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class LegalGuardianPersonSearchAndCheckStepData
    extends AbstractZalvovioCRMWorkflowStepData<PersonSearchAndCheckStepFormData> {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 710007L;

}
