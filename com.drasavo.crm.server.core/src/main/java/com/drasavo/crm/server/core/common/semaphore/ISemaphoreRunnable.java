package com.drasavo.crm.server.core.common.semaphore;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Called once for each key processed by runWithinSemaphore. Without force, keys locked by others
 * are skipped, so the callback never sees them.
 */
public interface ISemaphoreRunnable<K extends IDomainRootKey> {

  /**
   * @param runWithForce
   *          true if the semaphores were acquired by force
   * @param singleKey
   *          if only a single key has been passed to {@link SemaphoreBaseService#runWithinSemaphore(ISemaphoreRunnable, boolean, IDomainRootKey...)}
   */
  void runWithinSemaphore(boolean runWithForce, boolean singleKey, K key) throws ProcessingException;
}
