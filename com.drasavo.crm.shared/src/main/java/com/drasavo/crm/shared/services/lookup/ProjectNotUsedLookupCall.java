/*
 * Project lookup call carrying a Long value and an array of project numbers that is kept non-null
 * through a default single-element array.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProjectNotUsedLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectNotUsedLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IProjectNotUsedLookupService.class;
  }

  private Long m_smartPriv;
  /**
   * Starts as {-1L}, so the field holds an array even if setUsedProjects is never called.
   */
  private Long[] m_usedProjects = { -1L };

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }

  public Long[] getUsedProjects() {
    return m_usedProjects;
  }

  public void setUsedProjects(Long... usedProjects) {
    // Null falls back to {-1L}; any other array is kept by reference, e.g. setUsedProjects(5L, 7L)
    // stores {5L, 7L} and setUsedProjects() with no arguments stores an empty array.
    if (usedProjects == null) {
      this.m_usedProjects = new Long[] { -1L };
    }
    else {
      this.m_usedProjects = usedProjects;
    }
  }
}
