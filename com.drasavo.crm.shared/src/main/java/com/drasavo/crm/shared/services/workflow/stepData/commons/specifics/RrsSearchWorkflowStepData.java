/*
 * Step data for the external agencies search that adds a temporary customer number and a pep
 * string, both null until set, to the inherited state.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.specifics;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.RrsSearchExternalAgenciesWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

public class RrsSearchWorkflowStepData extends AbstractZalvovioCRMWorkflowStepData<RrsSearchExternalAgenciesWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 710034;
  
  
  private Long temporaryCustomerNr;
  
  
  public Long getTemporaryCustomerNr() {
    return temporaryCustomerNr;
  }
  public void setTemporaryCustomerNr(Long temporaryCustomerNr) {
    this.temporaryCustomerNr = temporaryCustomerNr;
  }

  /**
   * Stored under the m_ prefix but exposed as the pep property through getPep and setPep.
   */
  private String m_pep;

  public String getPep() {
    return m_pep;
  }

  public void setPep(String pep) {
    this.m_pep = pep;
  }
}
