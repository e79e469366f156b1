package com.drasavo.crm.shared.core.common.cache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The lock shared by all partitioned caches, so their updates are published one at a time.
 */
public final class PartitionedCachesLock {
  /**
   * Static, so every support built with it shares one read/write lock.
   */
  public static final ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock();

  private PartitionedCachesLock() {
  }
}
