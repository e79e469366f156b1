/*
 * Registers the cluster-synchronization JMS adapter service by running its registration inside a
 * super-user job, and logs an error instead of throwing when that job does not report success.
 * stop() does nothing.
 */
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractCoreServerApplication implements IApplication{
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCoreServerApplication.class);

  public void initClusterSynchronization() throws ProcessingException{
    LOG.info("Setup cluster synchronization");
    // The service is looked up inside the job's run method, so both the lookup and register() run
    // under the super-user job. Only the status that runNow returns reaches the caller.
    IStatus status = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Setup cluster synchronization", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception{
        IClusterSynchronizationJmsAdapterService clusterSyncService = SERVICES.getService(IClusterSynchronizationJmsAdapterService.class);
        clusterSyncService.register();
        return Status.OK_STATUS;
      }
    }).runNow(null);
    // A null status also counts as a failure. The status's exception is passed to the logger only
    // when a status exists, so a null status logs "... null" with no cause.
    if(status == null || !status.isOK()){
      LOG.error("Error initializing cluster synchronization: " + status, (status != null ? status.getException() : null));
    }
  }

  @Override
  public void stop(){
  }
}
