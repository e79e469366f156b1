/*
 * Base for semaphore callbacks that keep a per-instance counter, which subclasses raise through
 * incrementExecutionCounter and callers read afterwards.
 */
package com.drasavo.crm.server.core.common.semaphore;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public abstract class AbstractCountingSemaphoreRunnable<K extends IDomainRootKey> implements ISemaphoreRunnable<K> {

  private int m_executionCounter;

  protected void incrementExecutionCounter() {
    m_executionCounter++;
  }

  public int getExecutionCounter() {
    return m_executionCounter;
  }
}
