/*
 * Project lookup call with one extra parameter, m_smartPriv, sent along to the service named by
 * getConfiguredService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProjectLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IProjectLookupService.class;
  }

  /**
   * Boxed so that it can stay null when no value is set; the setter stores it unchecked.
   */
  private Long m_smartPriv;

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }
}
