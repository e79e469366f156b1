/*
 * Runs a per-account scheduled job that moves already fetched emails over IMAP, handing the work
 * to IEmailSupportServerService. The base class drives each run through performImapOperation for
 * the move and getImapAdapter for the connection. Both methods use the account key given at
 * construction, and each run is capped by a limit read once from configuration.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class MoveEmailAsyncJob extends AbstractImapOperationJob {

	private static final IScoutLogger LOG = ScoutLogManager.getLogger(MoveEmailAsyncJob.class);

	public static final long JOB_ID = 114237L;
	
	/**
	 * Upper bound on emails moved for this account in one run. It is read only in the constructor,
	 * so a configuration change affects only jobs built afterwards.
	 */
	private int m_maxEmailsPerAccountAndRun;
	
	
	public MoveEmailAsyncJob(JobKey jobKey, String jobName, SeriesPattern seriesPattern, EmailAccountKey emailAccountKey) {
		super(jobKey, jobName, JobTypeCodeType.MoveEmailsAsyncCode.UID, seriesPattern, emailAccountKey);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("init ").append(getClass().getName()).append(" [").append(jobName).append("]...").toString());
		}
		// The value 100 is passed as the fallback for the imap.move.maxEmailsPerAccountAndRun
		// setting.
		m_maxEmailsPerAccountAndRun = CoreServerUtility.readAndParseIntegerConfig("imap.move.maxEmailsPerAccountAndRun", 100);
	}

	@Override
	protected void performImapOperation(IJobRunDesc jobRunDesc, Uid jobRunType) throws ProcessingException {
		// The job's interrupted flag is passed on so the service can check it while moving, up to
		// the per-run limit.
		SERVICES.getService(IEmailSupportServerService.class).moveFetchedEmails(jobRunDesc, getEmailAccountKey(), m_maxEmailsPerAccountAndRun, getInterruptedFlag());
	}

	@Override
	protected CoreImapAdapter getImapAdapter() {
		// The adapter is looked up per call from the service, keyed by this job's account.
		return (SERVICES.getService(IEmailSupportServerService.class).getMoveEmailImapAdapter(getEmailAccountKey()));
	}
}
