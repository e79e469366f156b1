/*
 * Builds a lookup request that Scout sends to the service registered under
 * ISWOTCompanyLookupService, which returns the matching lookup rows. Along with the standard key,
 * text and master inputs, the request carries three Long filter values. Callers set them before
 * the lookup runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class SWOTCompanyLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTCompanyLookupCall.class);

  /**
   * None of these uids is checked. Each stays null until its setter runs, and the getters return
   * whatever was last stored.
   */
  private Long m_swotUid;
  private Long m_competitorUid;
  private Long m_categoryUid;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ISWOTCompanyLookupService.class;
  }

  public Long getSwotUid() {
    return m_swotUid;
  }

  public void setSwotUid(Long swotUid) {
    this.m_swotUid = swotUid;
  }

  public Long getCategoryUid() {
    return m_categoryUid;
  }

  public void setCategoryUid(Long categoryUid) {
    this.m_categoryUid = categoryUid;
  }

  public Long getCompetitorUid() {
    return m_competitorUid;
  }

  public void setCompetitorUid(Long competitorUid) {
    this.m_competitorUid = competitorUid;
  }

}
