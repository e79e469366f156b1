/*
 * Lookup call answered by IAgentPhoneLookupService, carrying one Long value, m_smartPriv, as an
 * extra parameter.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AgentPhoneLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UserLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Extra parameter read through getSmartPriv; null until setSmartPriv is called.
   */
  private Long m_smartPriv;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IAgentPhoneLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

}
