// Stand-in for the framework's server implementation of org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService (no registry serves it).
package org.eclipse.scout.rt.server.services.common.exceptionhandler;

import org.eclipse.scout.commons.exception.IProcessingStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.AbstractService;

/**
 * On the server an exception handed over here is logged, at the level its status gives (error by default).
 */
public class ServerExceptionHandlerService extends AbstractService implements IExceptionHandlerService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ServerExceptionHandlerService.class);

  @Override
  public void handleException(ProcessingException pe) {
    if (pe == null) {
      return;
    }
    IProcessingStatus status = pe.getStatus();
    int severity = status != null ? status.getSeverity() : IProcessingStatus.ERROR;
    if (severity == IProcessingStatus.INFO) {
      LOG.info(pe.getMessage(), pe);
    }
    else if (severity == IProcessingStatus.WARNING) {
      LOG.warn(pe.getMessage(), pe);
    }
    else {
      LOG.error(pe.getMessage(), pe);
    }
  }
}
