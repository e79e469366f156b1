package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call scoped by project number, sent with the call; null when not set.
 */
public class TaskLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IBsiLogger logger = BsiLogManager.getLogger(TaskLookupCall.class);

  private Long m_projectNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // Resolved by interface type; renaming the interface breaks the binding.
    return ITaskLookupService.class;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    this.m_projectNr = projectNr;
  }

}
