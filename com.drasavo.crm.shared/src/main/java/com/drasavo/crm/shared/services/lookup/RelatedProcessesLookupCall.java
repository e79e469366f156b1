/*
 * Lookup call carrying three independent Long parameters, a contact number, a workflow uid and a
 * source case number, to IRelatedProcessesLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class RelatedProcessesLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private Long m_contactNr;
  private Long m_identificationWorkflowUid;
  /**
   * Each of the three fields starts null and has its own getter and setter, so any subset may be
   * sent; nothing here checks their combinations.
   */
  private Long m_sourceCaseNr;

  @BsiCaseBeanProperty
  public Long getContactNr() {
    return m_contactNr;
  }

  @BsiCaseBeanProperty
  public void setContactNr(Long contactNr) {
    m_contactNr = contactNr;
  }

  @BsiCaseBeanProperty
  public Long getIdentificationWorkflowUid() {
    return m_identificationWorkflowUid;
  }

  @BsiCaseBeanProperty
  public void setIdentificationWorkflowUid(Long identificationWorkflowUid) {
    m_identificationWorkflowUid = identificationWorkflowUid;
  }

  @BsiCaseBeanProperty
  public Long getSourceCaseNr() {
    return m_sourceCaseNr;
  }

  @BsiCaseBeanProperty
  public void setSourceCaseNr(Long sourceCaseNr) {
    m_sourceCaseNr = sourceCaseNr;
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IRelatedProcessesLookupService.class;
  }
}
