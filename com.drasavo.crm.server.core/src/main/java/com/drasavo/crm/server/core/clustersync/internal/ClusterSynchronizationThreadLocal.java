/*
 * Per-thread flag marking work done on behalf of a received cluster message; a thread that never
 * set it reads false.
 */
package com.drasavo.crm.server.core.clustersync.internal;

public final class ClusterSynchronizationThreadLocal {

  private ClusterSynchronizationThreadLocal() {
  }

  private static ThreadLocal<Boolean> clusterSynchronizationThreadLocal = new ThreadLocal<Boolean>();

  public static boolean get() {
    Boolean b = clusterSynchronizationThreadLocal.get();
    if (b == null) {
      b = false;
    }
    return b;
  }

  /**
   * A value stays on the thread until it is set again.
   */
  public static void set(boolean b) {
    clusterSynchronizationThreadLocal.set(b);
  }
}
