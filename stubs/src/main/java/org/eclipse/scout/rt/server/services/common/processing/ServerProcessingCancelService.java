// Stand-in for the framework's server implementation of org.eclipse.scout.rt.shared.services.common.processing.IServerProcessingCancelService (no registry serves it).
package org.eclipse.scout.rt.server.services.common.processing;

import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.services.common.processing.IServerProcessingCancelService;
import org.eclipse.scout.service.AbstractService;

/**
 * Cancels the running server job whose transaction sequence is given.
 */
public class ServerProcessingCancelService extends AbstractService implements IServerProcessingCancelService {

  @Override
  public boolean cancel(long requestSequence) {
    return ServerJob.cancelTransaction(requestSequence);
  }
}
