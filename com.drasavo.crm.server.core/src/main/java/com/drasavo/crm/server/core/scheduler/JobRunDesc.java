/*
 * Plain value holder for IJobRunDesc. The date, job and arguments are fixed by the constructor,
 * and only the run key can be set later.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

import java.util.Date;

public class JobRunDesc implements IJobRunDesc {
  private final Date m_nextRunDate;
  private final IJob m_job;
  private final IJobRunArguments m_jobRunArguments;
  /**
   * The only mutable field; it stays null until setJobRunKey is called.
   */
  private JobRunKey m_jobRunKey;

  public JobRunDesc(Date nextRunDate, IJob job) {
    // Runs created without arguments carry null run arguments.
    this(nextRunDate, job, null);
  }

  public JobRunDesc(Date nextRunDate, IJob job, IJobRunArguments jobRunArguments) {
    m_nextRunDate = nextRunDate;
    m_job = job;
    m_jobRunArguments = jobRunArguments;
  }

  @Override
  public Date getNextRunDate() {
    return m_nextRunDate;
  }

  @Override
  public IJob getJob() {
    return m_job;
  }

  @Override
  public IJobRunArguments getJobRunArguments() {
    return m_jobRunArguments;
  }

  @Override
  public JobRunKey getJobRunKey() {
    return m_jobRunKey;
  }

  @Override
  public void setJobRunKey(JobRunKey jobRunKey) {
    m_jobRunKey = jobRunKey;
  }

  @Override
  public String toString() {
    // Includes all four fields, with a run key of null before one is assigned.
    return getClass().getSimpleName() + " [m_nextRunDate=" + m_nextRunDate + ", m_job=" + m_job + ", m_jobRunArguments=" + m_jobRunArguments + ", m_jobRunKey=" + m_jobRunKey + "]";
  }

}
