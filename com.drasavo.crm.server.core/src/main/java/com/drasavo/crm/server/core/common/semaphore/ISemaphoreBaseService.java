/*
 * Declares the server API for row-based locks on domain keys. It covers plain and forced
 * acquisition returning tokens, release by key or by token, purging of stale locks, and running a
 * callback per key while its lock is held. SemaphoreBaseService in this package implements it.
 */
package com.drasavo.crm.server.core.common.semaphore;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ISemaphoreBaseService extends IServerService {

  SemaphoreToken acquire(IDomainRootKey itemKey) throws ProcessingException;

  /**
   * Passing back the token earlier returned for the same key, with the same user and registration
   * date, lets the caller proceed without a veto.
   */
  SemaphoreToken acquire(IDomainRootKey itemKey, SemaphoreToken semaphore) throws ProcessingException;

  SemaphoreToken forceAcquire(IDomainRootKey itemKey) throws ProcessingException;

  /**
   * acquire all keys even if already locked by others
   */
  SemaphoreToken[] forceAcquire(IDomainRootKey... keys) throws ProcessingException;

  void release(IDomainRootKey... keys) throws ProcessingException;

  void release(SemaphoreToken... semaphores) throws ProcessingException;

  void removeExternalUserLocks(int sessionTimeoutMinute) throws ProcessingException;

  <K extends IDomainRootKey> void runWithinSemaphore(ISemaphoreRunnable<K> callback, boolean force, K... keys) throws ProcessingException;
}
