/*
 * Builds a lookup request for the service registered under ISWOTPersonLookupService. Besides the
 * standard lookup inputs, it carries the SWOT, buyer and influence uids. Callers fill these
 * through the setters before the call runs, so the service handling the request can read them.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class SWOTPersonLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTPersonLookupCall.class);

  /**
   * All three values are unvalidated Longs that stay null until set, and null is stored as given.
   */
  private Long m_swotUid;
  private Long m_buyerUid;
  private Long m_influenceUid;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ISWOTPersonLookupService.class;
  }

  public Long getSwotUid() {
    return m_swotUid;
  }

  public void setSwotUid(Long swotUid) {
    this.m_swotUid = swotUid;
  }

  public Long getBuyerUid() {
    return m_buyerUid;
  }

  public void setBuyerUid(Long buyerUid) {
    this.m_buyerUid = buyerUid;
  }

  public Long getInfluenceUid() {
    return m_influenceUid;
  }

  public void setInfluenceUid(Long influenceUid) {
    this.m_influenceUid = influenceUid;
  }

}
