/*
 * Stand-in for the framework's service that cancels a running server transaction, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.processing;

import org.eclipse.scout.service.IService;

public interface IServerProcessingCancelService extends IService {

  /**
   * @return true if a transaction with this sequence number was running and got cancelled
   */
  boolean cancel(long requestSequence);
}
