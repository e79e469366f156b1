// Stand-in for the framework class org.eclipse.scout.profiler.server.ProfilerService (no registry serves it); only the members callers use.
package org.eclipse.scout.profiler.server;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.scout.profiler.shared.IProfilerService;
import org.eclipse.scout.profiler.shared.ProfilerEnabledClientNotification;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationService;
import org.eclipse.scout.rt.server.services.common.clientnotification.SessionFilter;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.shared.ISession;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Keeps the sessions with profiling on. The backend session profiler is on when the system property
 * "org.eclipse.scout.profiler.backendSession" is "true".
 */
public class ProfilerService extends AbstractService implements IProfilerService {
  private final Set<ISession> m_enabledSessions = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<ISession, Boolean>()));

  @Override
  public boolean isBackendSessionProfilerEnabled() {
    return Boolean.getBoolean("org.eclipse.scout.profiler.backendSession");
  }

  @Override
  public void setProfilerEnabled(ISession session, boolean enabled) {
    if (session == null) {
      return;
    }
    boolean changed = enabled ? m_enabledSessions.add(session) : m_enabledSessions.remove(session);
    if (changed) {
      publishProfilerEnabledClientNotification(session, enabled);
    }
  }

  @Override
  public boolean isProfiling(String name) {
    IServerSession session = ThreadContext.getServerSession();
    return session != null && m_enabledSessions.contains(session);
  }

  protected void publishProfilerEnabledClientNotification(ISession session, boolean enabled) {
    SERVICES.getService(IClientNotificationService.class).putNotification(new ProfilerEnabledClientNotification(enabled), new SessionFilter((IServerSession) session, 60000L));
  }
}
