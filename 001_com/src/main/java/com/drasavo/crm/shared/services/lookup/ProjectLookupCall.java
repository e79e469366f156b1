package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call answered by IProjectLookupService, carrying the smartPriv value for that service.
 */
public class ProjectLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(ProjectLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IProjectLookupService.class;
  }

  /**
   * Null until set; it carries no BsiCaseBeanProperty annotation.
   */
  private Long m_smartPriv;

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }
}
