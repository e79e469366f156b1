/*
 * Builds a lookup request for the service registered under ITeamLookupService. Besides the
 * standard lookup inputs, it carries one Long, m_smartPriv, which callers set before the lookup
 * runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TeamLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(TeamLookupCall.class);

  /**
   * The field starts as null and is stored as given, with no range or null check.
   */
  private Long m_smartPriv;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITeamLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }

}
