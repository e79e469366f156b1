// Stand-in for the framework class org.eclipse.scout.profiler.shared.ProfilerEnabledClientNotification (no registry serves it); only the members callers use.
package org.eclipse.scout.profiler.shared;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells a client that profiling of its session was switched on or off.
 */
public class ProfilerEnabledClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;
  private final boolean m_enabled;

  public ProfilerEnabledClientNotification(boolean enabled) {
    m_enabled = enabled;
  }

  public boolean isEnabled() {
    return m_enabled;
  }
}
