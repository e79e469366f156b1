/*
 * Scheduled job that rebuilds the user login map through IUserMapService.publishUserMapInternal,
 * which does not send a cluster notification. It runs on every cluster node, following a
 * ten-minute series pattern. It passes the session user id and the local cluster node id, which
 * the service records as the last change for the cluster status display.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class PublishUserMapJob extends AbstractJob {

  /**
   * UserMapClusterStatusProviderService uses this id to run the job at once when a reload is asked
   * for.
   */
  public static final long JOB_ID = 114231L;

  public PublishUserMapJob() {
    super(JobKey.create(JOB_ID), "Access control - Publish user map", SeriesPatternBaseService.createSeriesPatternEveryXMinutes(10));
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();
    SERVICES.getService(IUserMapService.class).publishUserMapInternal(changedUserId, changedClusterNodeId);
  }

  @Override
  public boolean runOnEveryNode() {
    return true;
  }
}
