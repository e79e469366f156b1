// Stand-in for the framework class org.eclipse.scout.profiler.shared.Profiler (no registry serves it); only the members callers use.
package org.eclipse.scout.profiler.shared;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Times nested tasks per thread; {@link #endTask()} logs the task's path and duration at debug level.
 */
public final class Profiler {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(Profiler.class);
  private static final ThreadLocal<Deque<Profiler>> s_stack = new ThreadLocal<Deque<Profiler>>() {
    @Override
    protected Deque<Profiler> initialValue() {
      return new ArrayDeque<Profiler>();
    }
  };

  private final String m_path;
  private final long m_start;
  private boolean m_ended;

  private Profiler(String path) {
    m_path = path;
    m_start = System.nanoTime();
  }

  public static Profiler beginTask(String name) {
    Profiler parent = s_stack.get().peek();
    return push(parent != null ? parent.m_path + " / " + name : name);
  }

  public static Profiler beginTask(String name, String category) {
    return beginTask("[" + category + "] " + name);
  }

  public static Profiler beginTask(String name, ProfilerState parentState) {
    return push(parentState != null && parentState.getPath() != null ? parentState.getPath() + " / " + name : name);
  }

  /**
   * @return the task path open in the calling thread
   */
  public static ProfilerState createProfilerState() {
    Profiler current = s_stack.get().peek();
    return new ProfilerState(current != null ? current.m_path : null);
  }

  private static Profiler push(String path) {
    Profiler p = new Profiler(path);
    s_stack.get().push(p);
    return p;
  }

  /**
   * Ends this task and every task begun inside it and not ended.
   */
  public void endTask() {
    if (m_ended) {
      return;
    }
    Deque<Profiler> stack = s_stack.get();
    if (stack.contains(this)) {
      while (stack.pop() != this) {
        // inner tasks left open end with this one
      }
    }
    m_ended = true;
    if (LOG.isDebugEnabled()) {
      LOG.debug(m_path + ": " + (System.nanoTime() - m_start) / 1000000L + " ms");
    }
  }
}
