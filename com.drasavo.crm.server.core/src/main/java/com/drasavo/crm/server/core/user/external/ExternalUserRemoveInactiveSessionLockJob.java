/*
 * Scheduled job that releases lock entries held by external users through the semaphore service.
 * The constructor registers it under a fixed job key with a one-minute series pattern and sets a
 * default timeout of 30. It then overrides that timeout from an OSGi bundle property when the
 * property parses as an integer. Each run passes the current timeout to removeExternalUserLocks.
 */
package com.drasavo.crm.server.core.user.external;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

public class ExternalUserRemoveInactiveSessionLockJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ExternalUserRemoveInactiveSessionLockJob.class);

  public static final long JOB_ID = 114235L;

  private int m_sessionTimeout;

  public int getSessionTimeout() {
    return m_sessionTimeout;
  }

  public void setSessionTimeout(int sessionTimeout) {
    this.m_sessionTimeout = sessionTimeout;
  }

  public ExternalUserRemoveInactiveSessionLockJob() {
    super(JobKey.create(JOB_ID), "External User Remove Inactive Session Lock", SeriesPatternBaseService.createSeriesPatternEveryXMinutes(1));
    setSessionTimeout(30);
    BundleContext context = FrameworkUtil.getBundle(getClass()).getBundleContext();
    // The property key is the class name followed by "#sessionTimeout". An absent or empty value
    // keeps the default of 30.
    String sessionTimout = context.getProperty(ExternalUserRemoveInactiveSessionLockJob.class.getName() + "#sessionTimeout");
    if (!StringUtility.isNullOrEmpty(sessionTimout)) {
      try {
        setSessionTimeout(Integer.parseInt(sessionTimout));
      }
      catch (Exception e) {
        // A non-numeric value such as "abc" is logged and ignored, so the timeout stays 30 and
        // construction still succeeds.
        LOG.error("could not parse sessionTimout: " + sessionTimout, e);
      }
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    SERVICES.getService(ISemaphoreBaseService.class).removeExternalUserLocks(getSessionTimeout());
  }

}
