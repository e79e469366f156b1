/*
 * Client notification carrying the key of a job whose status changed. The key is fixed at
 * construction, and the constructor does not reject null.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells clients that the status of a job changed.
 */
public class JobStatusChangedClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final JobKey m_jobKey;

  public JobStatusChangedClientNotification(JobKey jobKey) {
    m_jobKey = jobKey;
  }

  public JobKey getJobKey() {
    return m_jobKey;
  }
}
