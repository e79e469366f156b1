package com.drasavo.crm.shared.core.common.cache;

/**
 * Locking around the publication of transaction local cache changes.
 */
public interface ITransactionalCacheLockingStrategy {

  /**
   * Each call is to be matched by a call to unlockOnPublish.
   */
  void lockOnPublish();

  void unlockOnPublish();
}
