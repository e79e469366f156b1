// Stand-in for the framework class org.eclipse.scout.profiler.shared.ProfilerState (no registry serves it); only the members callers use.
package org.eclipse.scout.profiler.shared;

/**
 * The task path open in one thread, handed to another thread so its tasks nest below it.
 */
public class ProfilerState {
  private final String m_path;

  ProfilerState(String path) {
    m_path = path;
  }

  String getPath() {
    return m_path;
  }
}
