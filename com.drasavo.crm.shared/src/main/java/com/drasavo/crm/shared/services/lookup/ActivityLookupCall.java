/*
 * Routes lookups to IActivityLookupService and requires a master value, so it yields no rows until
 * one is set. It also carries a Long named smartPriv and a resource date as extra parameters.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.Date;

public class ActivityLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ActivityLookupCall.class);
  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;
  /**
   * The Date is kept and handed out by reference, so changing the object returned by
   * getResourceDate also changes this call's parameter.
   */
  private Date m_resourceDate;

  public Class<? extends ILookupService> getConfiguredService() {
    return IActivityLookupService.class;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

  public Date getResourceDate() {
    return m_resourceDate;
  }

  public void setResourceDate(Date resourceDate) {
    m_resourceDate = resourceDate;
  }

}
