/*
 * Asks the Scout profiler to tell client sessions whether profiling is on or off, and sends that
 * message through the CRM's own client notification service. The @Priority(1f) annotation lets the
 * service registry rank this class against other implementations of the same service.
 */
package com.drasavo.crm.server.core.profiler;

import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.profiler.server.ProfilerService;
import org.eclipse.scout.profiler.shared.ProfilerEnabledClientNotification;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.services.common.clientnotification.SessionFilter;
import org.eclipse.scout.rt.shared.ISession;
import org.eclipse.scout.service.SERVICES;

/**
 * CRM customization for performance profiler.
 */
@Priority(1f)
public class CoreProfilerService extends ProfilerService {

  @Override
  protected void publishProfilerEnabledClientNotification(ISession session, boolean enabled) {
    // The message goes only to the given session, which must be a server session for the cast to
    // work. It is not spread over the cluster, and the session filter stays valid for 60000 ms,
    // which is one minute.
    SERVICES.<ICoreClientNotificationService> getService(ICoreClientNotificationService.class).putNonClusterDistributedNotification(new ProfilerEnabledClientNotification(enabled),
        new SessionFilter((IServerSession) session, 60000L));
  }

}
