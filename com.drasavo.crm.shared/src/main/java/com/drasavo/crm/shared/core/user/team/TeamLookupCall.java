/*
 * A lookup call for teams that is routed to ITeamLookupService and can carry team uids to skip.
 */
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TeamLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Kept exactly as passed, without copying or a null check.
   */
  private Uid[] m_ignoreTeamUids;

  /**
   * The service interface this call is routed to; changing it sends the call to another lookup
   * service.
   */
  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITeamLookupService.class;
  }

  public Uid[] getIgnoreTeamUids() {
    return m_ignoreTeamUids;
  }

  public void setIgnoreTeamUids(Uid[] ignoreTeamUids) {
    m_ignoreTeamUids = ignoreTeamUids;
  }
}
