/*
 * Workflow data for a legal guardian workflow that keeps the client id and DIP as plain strings
 * set by callers and reads the adopt choice from the guardian person search step data.
 */
package com.drasavo.crm.shared.services.workflow.bc20;

import com.drasavo.crm.shared.services.workflow.stepData.commons.LegalGuardianPersonSearchAndCheckStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;

public class LegalGuardianWorkflowData extends AbstractZalvovioCRMWorkflowData {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 700002L;

  private String m_clientId;
  private String m_dip;

  /**
   * Protected, so only subclasses or classes in this package can stamp the definition number.
   */
  protected void initConfig() {
    setDefinitionNr(DEFINITION_NR);
  }

  public boolean isAdopt() {
    LegalGuardianPersonSearchAndCheckStepData personSearchAndCheckStepData = findStepData(LegalGuardianPersonSearchAndCheckStepData.class);
    // A missing step, missing form data or missing adopt value each give false; otherwise the
    // stored Boolean is returned.
    if (personSearchAndCheckStepData != null && personSearchAndCheckStepData.getFormData() != null && personSearchAndCheckStepData.getFormData().getAdoptPersonData().getValue() != null) {
      return personSearchAndCheckStepData.getFormData().getAdoptPersonData().getValue();
    }

    return false;
  }

  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  public String getClientId() {
    return m_clientId;
  }

  public void setDip(String dip) {
    m_dip = dip;
  }

  public String getDip() {
    return m_dip;
  }
}
