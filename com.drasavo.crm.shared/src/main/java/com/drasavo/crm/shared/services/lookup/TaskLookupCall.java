/*
 * Builds a lookup request for the service registered under ITaskLookupService. Besides the
 * standard lookup inputs, it carries a project number that callers set before the call runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TaskLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(TaskLookupCall.class);

  /**
   * The field stays null until setProjectNr is called, and any value, including null, is stored
   * without checks.
   */
  private Long m_projectNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITaskLookupService.class;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    this.m_projectNr = projectNr;
  }

}
