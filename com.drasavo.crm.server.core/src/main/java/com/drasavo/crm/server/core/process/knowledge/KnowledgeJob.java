/*
 * Runs as a scheduled server job that calls the knowledge process service's validity check on each
 * run. The constructor sets the job key, a display name and a daily series pattern.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeProcessService;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class KnowledgeJob extends AbstractJob {

  public static final long JOB_ID = 114200L;

  public KnowledgeJob() {
    // JOB_ID becomes the job key. The schedule comes from createSeriesPatternEveryDayAtHour with
    // 3.
    super(JobKey.create(JOB_ID), "Knowledge Job", SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(3));
  }

  @Override
  protected void execRun(IJobRunDesc desc, Uid typeUid, UserKey key) throws ProcessingException {
    // The service is looked up on each run. The run description, type uid and user key are not
    // used.
    IKnowledgeProcessService service = SERVICES.getService(IKnowledgeProcessService.class);
    service.checkKnowledgeValidity();
  }

}
