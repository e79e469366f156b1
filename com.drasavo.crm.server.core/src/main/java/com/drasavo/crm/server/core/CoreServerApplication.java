package com.drasavo.crm.server.core;

import java.util.concurrent.CountDownLatch;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.IEmailSupportServerService;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.domain.IDomainService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

/**
 * The server application (plugin.xml: com.drasavo.crm.server.core.app): registers the server session class, lets the
 * domain service wire the domains, starts cluster synchronization, the IMAP adapters of the e-mail accounts and the job
 * scheduler and runs until Equinox stops it.
 */
public class CoreServerApplication extends AbstractCoreServerApplication {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreServerApplication.class);

  /**
   * Count of one, so a single stop() releases the wait in start().
   */
  private final CountDownLatch m_stopped = new CountDownLatch(1);

  /**
   * Runs the start steps in order on the launching thread. A failing super-user step is only
   * logged, so the later steps still run and the server still reports itself running.
   */
  @Override
  public Object start(IApplicationContext context) throws Exception {
    ServerDomainRegistry.registerServerSessionClass(DefaultCoreServerSession.class);
    SERVICES.getService(IDomainService.class).setup();
    initClusterSynchronization();
    initEmailAdapters();
    // Runs after the e-mail adapters exist because the fetch and move jobs use them.
    startScheduler();
    context.applicationRunning();
    LOG.info("Server started");
    // Blocks until stop() counts the latch down, so start() returns EXIT_OK only then.
    m_stopped.await();
    return EXIT_OK;
  }

  /**
   * Loads the jobs from the database and starts the scheduler (setting jobScheduler.active=false keeps it idle).
   */
  protected void startScheduler() throws ProcessingException {
    runAsSuperUser("Start scheduler", monitor -> {
      SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
      return Status.OK_STATUS;
    });
  }

  /**
   * Makes the IMAP adapters of the active inbound e-mail accounts that their fetch and move jobs use.
   */
  protected void initEmailAdapters() throws ProcessingException {
    runAsSuperUser("Init email adapters", monitor -> {
      SERVICES.getService(IEmailSupportServerService.class).initAllAdapters();
      return Status.OK_STATUS;
    });
  }

  /**
   * Runs a step of the start now, as the super user, and logs its failure.
   */
  protected void runAsSuperUser(String name, ISuperUserJobFactory.JobRunnableWithProgress runnable) throws ProcessingException {
    IStatus status = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob(name, runnable).runNow(null);
    // A null status counts as a failure too. Failures are logged but not thrown.
    if (status == null || !status.isOK()) {
      LOG.error("Error in '" + name + "': " + status, status != null ? status.getException() : null);
    }
  }

  @Override
  public void stop() {
    // A second call has no effect because the count is already zero.
    m_stopped.countDown();
  }
}
