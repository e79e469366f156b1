// Stand-in for the framework class org.eclipse.scout.commons.TuningUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Nested stop watches per thread.
 */
public final class TuningUtility {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TuningUtility.class);
  private static final ThreadLocal<Deque<Long>> s_timers = ThreadLocal.withInitial(ArrayDeque::new);

  private TuningUtility() {
  }

  public static void startTimer() {
    s_timers.get().push(System.nanoTime());
  }

  /**
   * Stops the timer started last.
   *
   * @param log
   *          write the duration to the log (info)
   * @param withDepth
   *          also write how many timers are still running
   * @return the nanoseconds since its start, 0 if none runs
   */
  public static long stopTimer(String name, boolean log, boolean withDepth) {
    Long start = s_timers.get().poll();
    if (start == null) {
      return 0L;
    }
    long nanos = System.nanoTime() - start.longValue();
    if (log) {
      LOG.info("timer " + name + ": " + (nanos / 1000000L) + " ms" + (withDepth ? " (" + s_timers.get().size() + " still running)" : ""));
    }
    return nanos;
  }

  /**
   * Stops all timers of the thread.
   */
  public static void finishAll(boolean log) {
    int n = 0;
    while (!s_timers.get().isEmpty()) {
      stopTimer("#" + (++n), log, false);
    }
  }
}
