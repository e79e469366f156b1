/*
 * Base for locking strategies that keep the read/write lock handed in by the subclass and expose
 * it, so that lockOnPublish and unlockOnPublish can be built on it.
 */
package com.drasavo.crm.shared.core.common.cache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Locking strategy on a read/write lock.
 */
public abstract class AbstractTransactionalCacheLockingStrategy implements ITransactionalCacheLockingStrategy {
  private final ReentrantReadWriteLock m_lock;

  protected AbstractTransactionalCacheLockingStrategy(ReentrantReadWriteLock lock) {
    m_lock = lock;
  }

  public ReentrantReadWriteLock getLock() {
    return m_lock;
  }
}
