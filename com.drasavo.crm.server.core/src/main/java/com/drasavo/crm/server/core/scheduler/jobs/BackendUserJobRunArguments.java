/*
 * Run arguments that carry the action a BackendUserJob executes. The runnable can be changed and
 * may be null, which BackendUserJob rejects when it runs.
 */
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.scheduler.IJobRunArguments;

public class BackendUserJobRunArguments implements IJobRunArguments {
  private IBackendUserJobRunnable m_runnable;

  public IBackendUserJobRunnable getRunnable() {
    return m_runnable;
  }

  public void setRunnable(IBackendUserJobRunnable runnable) {
    m_runnable = runnable;
  }
}
