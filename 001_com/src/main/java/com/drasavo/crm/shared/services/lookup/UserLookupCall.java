package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call carrying a smartPriv value to its service; null when unset.
 */
public class UserLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;
  private static IBsiLogger logger = BsiLogManager.getLogger(UserLookupCall.class);
  private Long m_smartPriv;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // Resolved by interface type; keep in step with the service side.
    return IUserLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }

}
