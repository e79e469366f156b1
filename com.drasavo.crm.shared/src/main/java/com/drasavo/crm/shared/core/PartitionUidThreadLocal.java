package com.drasavo.crm.shared.core;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.RunnableWithException;

/**
 * The partition the current thread works for, set while a request of a partition runs.
 */
public final class PartitionUidThreadLocal {
  /**
   * A plain ThreadLocal, so threads started from within runAs do not see its partition.
   */
  private static final ThreadLocal<Uid> THREAD_LOCAL = new ThreadLocal<Uid>();

  private PartitionUidThreadLocal() {
  }

  /**
   * @return the partition of the current thread, null if none is set
   */
  public static Uid get() {
    return THREAD_LOCAL.get();
  }

  /**
   * Runs the runnable with the given partition set on the current thread; the previous one is
   * restored afterwards.
   */
  public static <T> T runAs(Uid partitionUid, RunnableWithException<T> runnable) throws Throwable {
    Uid old = THREAD_LOCAL.get();
    THREAD_LOCAL.set(partitionUid);
    try {
      return runnable.run();
    }
    finally {
      // An unset previous value is removed rather than set to null, leaving no entry behind on
      // reused threads. A nested runAs restores its caller's partition.
      if (old == null) {
        THREAD_LOCAL.remove();
      }
      else {
        THREAD_LOCAL.set(old);
      }
    }
  }
}
