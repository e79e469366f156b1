package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * A schedulable job: its identity, its series patterns, node placement, next run calculation and
 * execution.
 */
public interface IJob {

  JobKey getJobKey();

  String getJobName();

  /**
   * @return type of the job
   */
  Uid getJobType();

  /**
   * @return series pattern of the job.
   */
  SeriesPattern getSeriesPattern();

  /**
   * sets the series pattern
   */
  void setSeriesPattern(SeriesPattern newSeriesPattern);

  /**
   * @return default series pattern of the job.
   */
  SeriesPattern getDefaultSeriesPattern();

  /**
   * @return false if this job should only run on the master node, true if this job should run on every node.
   */
  boolean runOnEveryNode();

  /**
   * @return next run info or <code>null</code>
   */
  IJobRunDesc getNextRunInfo(boolean updateDB);

  /**
   * @throws ProcessingException
   *           if the job fails
   */
  void run(IJobRunDesc jobDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException;
}
