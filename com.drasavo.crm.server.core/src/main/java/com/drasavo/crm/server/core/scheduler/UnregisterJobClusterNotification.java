/*
 * A cluster notification that carries only the key of one job. The key is final and set once in
 * the constructor.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;

public class UnregisterJobClusterNotification implements IClusterNotification {

  private static final long serialVersionUID = 1L;

  private final JobKey m_jobKey;

  public UnregisterJobClusterNotification(JobKey jobKey) {
    m_jobKey = jobKey;
  }

  public JobKey getJobKey() {
    return m_jobKey;
  }

  @Override
  public String toString() {
    return "UnregisterJobClusterNotification [m_jobKey=" + m_jobKey + "]";
  }
}
