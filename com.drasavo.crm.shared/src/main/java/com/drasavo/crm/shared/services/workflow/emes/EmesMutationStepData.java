/*
 * Step data for a mutation wizard step that holds EmesMutationWizardFormData. It derives whether a
 * BAM is required from that form and keeps a key for error message texts.
 */
package com.drasavo.crm.shared.services.workflow.emes;

import org.eclipse.scout.commons.BooleanUtility;
import com.drasavo.crm.shared.services.process.EmesMutationWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class EmesMutationStepData extends AbstractZalvovioCRMWorkflowStepData<EmesMutationWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710050;

  private String errorMessageTextsKey;

  @SuppressWarnings("serial")
  public boolean isBamRequired() {
    // Defaults to required. With no form data the first test returns true; otherwise nvl turns a
    // null NoBamRequired value into false. For example, value null gives nvl false and a result of
    // true, while value TRUE gives false.
    return getFormData() == null || !BooleanUtility.nvl(getFormData().getNoBamRequired().getValue());
  }

  public String getErrorMessageTextsKey() {
    return errorMessageTextsKey;
  }

  public void setErrorMessageTextsKey(String errorMessageTexts) {
    errorMessageTextsKey = errorMessageTexts;
  }
}
