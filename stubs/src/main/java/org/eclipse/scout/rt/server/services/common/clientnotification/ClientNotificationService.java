// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.clientnotification.ClientNotificationService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.clientnotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.AbstractService;

/**
 * Holds client notifications until they expire; each session fetches those its filter accepts, once.
 */
public class ClientNotificationService extends AbstractService implements IClientNotificationService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ClientNotificationService.class);

  private final List<Entry> m_queue = new ArrayList<Entry>();

  @Override
  public void putNotification(IClientNotification notification, IClientNotificationFilter filter) {
    synchronized (m_queue) {
      removeExpired();
      m_queue.add(new Entry(notification, filter));
      m_queue.notifyAll();
    }
  }

  @Override
  public IClientNotification[] getNextNotifications(long blockingTimeout) {
    IServerSession session = ThreadContext.getServerSession();
    if (session == null) {
      throw new IllegalStateException("no server session");
    }
    long deadline = System.currentTimeMillis() + blockingTimeout;
    synchronized (m_queue) {
      while (true) {
        removeExpired();
        List<IClientNotification> result = new ArrayList<IClientNotification>();
        for (Iterator<Entry> it = m_queue.iterator(); it.hasNext();) {
          Entry e = it.next();
          if (e.m_consumers.contains(session) || !accept(e.m_filter)) {
            continue;
          }
          result.add(e.m_notification);
          if (e.m_filter.isMulticast()) {
            e.m_consumers.add(session);
          }
          else {
            it.remove();
          }
        }
        long wait = deadline - System.currentTimeMillis();
        if (!result.isEmpty() || wait <= 0) {
          return result.toArray(new IClientNotification[result.size()]);
        }
        try {
          m_queue.wait(wait);
        }
        catch (InterruptedException ex) {
          Thread.currentThread().interrupt();
          return new IClientNotification[0];
        }
      }
    }
  }

  private static boolean accept(IClientNotificationFilter filter) {
    try {
      return filter.accept();
    }
    catch (RuntimeException ex) {
      LOG.warn("filter " + filter, ex);
      return false;
    }
  }

  private void removeExpired() {
    for (Iterator<Entry> it = m_queue.iterator(); it.hasNext();) {
      if (!it.next().m_filter.isActive()) {
        it.remove();
      }
    }
  }

  private static class Entry {
    final IClientNotification m_notification;
    final IClientNotificationFilter m_filter;
    final Set<IServerSession> m_consumers = Collections.newSetFromMap(new IdentityHashMap<IServerSession, Boolean>());

    Entry(IClientNotification notification, IClientNotificationFilter filter) {
      m_notification = notification;
      m_filter = filter;
    }
  }
}
