/*
 * Notification that carries what a cluster node needs to schedule a job: the job key, the run
 * arguments, the starting user and the next run date. All values are set in the constructor and
 * only read afterwards.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

public class ScheduleJobClusterNotification implements IClusterNotification {
  /**
   * Declares a fixed serialization version for this notification type.
   */
  private static final long serialVersionUID = 1L;

  private JobKey m_jobKey;
  private IJobRunArguments m_jobRunArguments;
  private UserKey m_startUserKey;
  private Date m_nextRunDate;

  /**
   * Any value may be null here, because the constructor does not check its arguments.
   */
  public ScheduleJobClusterNotification(JobKey jobKey, IJobRunArguments jobRunArguments, UserKey startUserKey, Date nextRunDate) {
    m_jobKey = jobKey;
    m_jobRunArguments = jobRunArguments;
    m_startUserKey = startUserKey;
    m_nextRunDate = nextRunDate;
  }

  public JobKey getJobKey() {
    return m_jobKey;
  }

  public IJobRunArguments getJobRunArguments() {
    return m_jobRunArguments;
  }

  public UserKey getStartUserKey() {
    return m_startUserKey;
  }

  public Date getNextRunDate() {
    return m_nextRunDate;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + " [m_jobKey=" + m_jobKey + ", m_jobRunArguments=" + m_jobRunArguments + ", m_startUserKey=" + m_startUserKey + ", m_nextRunDate=" + m_nextRunDate + "]";
  }

}
