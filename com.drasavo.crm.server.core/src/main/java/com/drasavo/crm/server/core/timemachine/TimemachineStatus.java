package com.drasavo.crm.server.core.timemachine;

/**
 * Per-thread switch for writing timemachine (change history) entries. Callers wrap nested stores
 * whose changes the outer operation records itself in begin/end pairs; the calls may nest.
 */
public final class TimemachineStatus {

  /**
   * A one-element array is kept per thread so the depth can be changed in place without calling
   * set().
   */
  private static final ThreadLocal<int[]> s_skipDepth = new ThreadLocal<int[]>() {
    @Override
    protected int[] initialValue() {
      return new int[1];
    }
  };

  private TimemachineStatus() {
  }

  /**
   * Until the matching {@link #endSkipTimemachineEntries()}, no timemachine entries are created on
   * this thread.
   */
  public static void beginSkipTimemachineEntries() {
    s_skipDepth.get()[0]++;
  }

  public static void endSkipTimemachineEntries() {
    int[] depth = s_skipDepth.get();
    // Unmatched end calls are ignored, so the depth never goes below zero.
    if (depth[0] > 0) {
      depth[0]--;
    }
  }

  /**
   * True unless this thread is inside a begin/end skip block.
   */
  public static boolean isCreateTimemachineEntries() {
    return s_skipDepth.get()[0] == 0;
  }
}
