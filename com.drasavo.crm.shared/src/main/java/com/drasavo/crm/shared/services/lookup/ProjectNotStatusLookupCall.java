/*
 * Project lookup call that carries a Long value and an array of status uids to the service
 * returned by getConfiguredService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProjectNotStatusLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectNotStatusLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IProjectNotStatusLookupService.class;
  }

  private Long m_smartPriv;
  /**
   * Null until set; the setter keeps the caller's array by reference and the getter hands back
   * that same array, so later writes to it change this call's parameter.
   */
  private Long[] m_statusUid;

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }

  public Long[] getStatusUid() {
    return m_statusUid;
  }

  public void setStatusUid(Long[] statusUid) {
    this.m_statusUid = statusUid;
  }
}
