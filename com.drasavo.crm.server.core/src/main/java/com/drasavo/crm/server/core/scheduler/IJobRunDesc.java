/*
 * Describes one scheduled run: its due date, its job, its optional run arguments, and a run key
 * set after creation.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

import java.util.Date;

public interface IJobRunDesc {

  Date getNextRunDate();

  IJob getJob();

  JobRunKey getJobRunKey();

  void setJobRunKey(JobRunKey jobRunKey);

  IJobRunArguments getJobRunArguments();
}
