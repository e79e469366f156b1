/*
 * Scheduled job that fetches mail for one email account by handing the work to
 * IEmailSupportServerService. The factory passes in the account key and whether the account is
 * processed asynchronously. The constructor fixes the job type to the fetch-emails code and reads
 * a per-run message cap from configuration. When the IMAP operation hook runs, the job passes the
 * service the run descriptor, account, cap, automatic-run flag, async flag and interrupted flag.
 * It asks the same service for the account's fetch IMAP adapter.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.scheduler.JobRunTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class FetchEmailJob extends AbstractImapOperationJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(FetchEmailJob.class);

  public static final long JOB_ID = 114236L;

  /**
   * Read once, when the job is built, from the imap.fetch.maxEmailsPerAccountAndRun key, with 100
   * as the default. A later change to the key only reaches jobs created afterwards.
   */
  private int m_maxEmailsPerAccountAndRun;
  /**
   * Comes from the factory: true only for accounts whose processAsync column was set when the
   * factory was initialised.
   */
  private boolean m_moveAsync;

  public FetchEmailJob(JobKey jobKey, String jobName, SeriesPattern seriesPattern, EmailAccountKey emailAccountKey, boolean moveAsync) {
    super(jobKey, jobName, JobTypeCodeType.FetchEmailsCode.UID, seriesPattern, emailAccountKey);
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + this.getClass().getName() + " [" + jobName + "]...");
    }
    m_moveAsync = moveAsync;
    m_maxEmailsPerAccountAndRun = CoreServerUtility.readAndParseIntegerConfig("imap.fetch.maxEmailsPerAccountAndRun", 100);
  }

  @Override
  protected void performImapOperation(IJobRunDesc jobRunDesc, Uid jobRunType) throws ProcessingException {
    // The fourth argument is true when the run type is the automatic-run code UID, compared with
    // ==.
    SERVICES.getService(IEmailSupportServerService.class).fetchEmails(jobRunDesc, getEmailAccountKey(), m_maxEmailsPerAccountAndRun, JobRunTypeCodeType.AutomaticRunCode.UID == jobRunType, m_moveAsync,
        getInterruptedFlag());
  }

  @Override
  protected CoreImapAdapter getImapAdapter() {
    // The adapter is looked up per call for this job's account key, so each job gets its own
    // account's adapter.
    return SERVICES.getService(IEmailSupportServerService.class).getFetchEmailImapAdapter(getEmailAccountKey());
  }
}
