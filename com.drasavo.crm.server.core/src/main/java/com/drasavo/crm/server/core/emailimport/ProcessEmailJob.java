/*
 * Defines one scheduled job with the fixed key 114238 that hands email processing to
 * IProcessEmailSupportServerService. It runs on a pattern of every two minutes, and each run tells
 * the service whether it was started automatically.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.JobRunTypeCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class ProcessEmailJob extends AbstractJob {

	private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessEmailJob.class);

	public static final long JOB_ID = 114238L;

	public ProcessEmailJob() {
		super(JobKey.create(JOB_ID), "EMAIL - Process Mail", SeriesPatternBaseService.createSeriesPatternEveryXMinutes(2));
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("init ").append(getClass().getName()).append("...").toString());
		}
	}

	@Override
	protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
		// The == operator compares references, so the flag is true only when jobRunType is the
		// same instance as AutomaticRunCode.UID. Any other run type passes false.
		SERVICES.getService(IProcessEmailSupportServerService.class).processEmails(jobRunDesc, JobRunTypeCodeType.AutomaticRunCode.UID == jobRunType);
	}
}
