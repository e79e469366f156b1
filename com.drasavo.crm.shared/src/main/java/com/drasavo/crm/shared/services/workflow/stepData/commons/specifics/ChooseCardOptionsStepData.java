/*
 * Step data for the card options wizard page that adds one optional value, defaultFromCompanyNr,
 * to the inherited state.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.ChooseCardOptionsWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class ChooseCardOptionsStepData extends AbstractZalvovioCRMWorkflowStepData<ChooseCardOptionsWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710025;
  
  /**
   * Starts as null, so callers must treat a missing default company number as absent rather than
   * as zero.
   */
  private Long defaultFromCompanyNr = null;

  public Long getDefaultFromCompanyNr() {
    return defaultFromCompanyNr;
  }

  public void setDefaultFromCompanyNr(Long defaultFromCompanyNr) {
    this.defaultFromCompanyNr = defaultFromCompanyNr;
  }

  
  
}
