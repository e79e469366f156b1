/*
 * Scheduled job that runs the LDAP user synchronization every day at hour 4 by passing its run
 * descriptor to ILDAPServerService.insertOrUpdateUserFromLDAP, which logs progress through that
 * descriptor.
 */
package com.drasavo.crm.server.core.ldap;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class LdapJob extends AbstractJob {
  /**
   * LDAPService.runJob uses this id to schedule the job for immediate execution.
   */
  public static final long JOB_ID = 114232L;

  public LdapJob() {
    super(JobKey.create(Long.valueOf(JOB_ID)), "LDAP - LdapSync", SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(4L));
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    ILDAPServerService svc = SERVICES.getService(ILDAPServerService.class);
    svc.insertOrUpdateUserFromLDAP(jobRunDesc);
  }
}
