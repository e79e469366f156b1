package com.drasavo.crm.server.core;

import java.util.concurrent.CountDownLatch;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainService;

import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

/**
 * The server application (plugin.xml: com.drasavo.crm.server.core.app): registers the server session class, lets the
 * domain service wire the domains, starts cluster synchronization and runs until Equinox stops it.
 */
public class CoreServerApplication extends AbstractCoreServerApplication {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreServerApplication.class);

  private final CountDownLatch m_stopped = new CountDownLatch(1);

  @Override
  public Object start(IApplicationContext context) throws Exception {
    ServerDomainRegistry.registerServerSessionClass(DefaultCoreServerSession.class);
    SERVICES.getService(IDomainService.class).setup();
    initClusterSynchronization();
    context.applicationRunning();
    LOG.info("Server started");
    m_stopped.await();
    return EXIT_OK;
  }

  @Override
  public void stop() {
    m_stopped.countDown();
  }
}
