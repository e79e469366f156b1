/*
 * Maps cache locking onto one shared ReentrantReadWriteLock. Ordinary lock and unlock take the
 * read lock, so many threads can hold it together. Publishing takes the write lock, which waits
 * until no reader holds the lock and then excludes all others. Each lock call must be paired with
 * its matching unlock on the same thread.
 */
package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.shared.core.common.cache.AbstractTransactionalCacheLockingStrategy;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class TransactionalCacheServerLockingStrategy extends AbstractTransactionalCacheLockingStrategy {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TransactionalCacheServerLockingStrategy.class);

  public TransactionalCacheServerLockingStrategy(ReentrantReadWriteLock lock) {
    super(lock);
  }

  /**
   * The read lock cannot be upgraded. A thread still holding it blocks forever if it then calls
   * lockOnPublish.
   */
  public void lock() {
    getLock().readLock().lock();
  }

  public void unlock() {
    getLock().readLock().unlock();
  }

  @Override
  public void lockOnPublish() {
    getLock().writeLock().lock();
    // Logging happens after acquisition, so the lock's toString reports it as locked by the
    // current thread.
    if (LOG.isInfoEnabled()) {
      LOG.info(new StringBuilder("Write lock acquired: ").append(getLock().writeLock().toString()).toString());
    }
  }

  @Override
  public void unlockOnPublish() {
    // The lock is released before logging, so the message shows it free unless this thread still
    // holds it reentrantly.
    getLock().writeLock().unlock();
    if (LOG.isInfoEnabled()) {
      LOG.info(new StringBuilder("Write lock released: ").append(getLock().writeLock().toString()).toString());
    }
  }
}
