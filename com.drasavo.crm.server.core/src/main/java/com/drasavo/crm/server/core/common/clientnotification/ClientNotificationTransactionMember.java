/*
 * Holds the client notifications raised during one Scout transaction in a queue and passes them to
 * ICoreClientNotificationService only in commit phase 2. A rollback empties the queue instead.
 * CoreClientNotificationService looks up or registers one instance per transaction under
 * TRANSACTION_MEMBER_ID and feeds it through putNotication. Cluster distribution does not wait for
 * the commit: it is published at the moment a notification is added.
 */
package com.drasavo.crm.server.core.common.clientnotification;

import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;

import java.util.LinkedList;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.server.services.common.clientnotification.SessionFilter;
import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.SERVICES;

public class ClientNotificationTransactionMember extends AbstractTransactionMember {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ClientNotificationTransactionMember.class);

  public static final String TRANSACTION_MEMBER_ID = ClientNotificationTransactionMember.class.getName();

  /**
   * Insertion-ordered, so at commit the notifications are published in the order they were put.
   */
  private final LinkedList<ClientNotificationQueueElement> m_queue = new LinkedList<ClientNotificationQueueElement>();

  public ClientNotificationTransactionMember() {
    super(TRANSACTION_MEMBER_ID);
  }

  public void putNotication(IClientNotification notification, IClientNotificationFilter filter, boolean clusterSync) {
    m_queue.add(new ClientNotificationQueueElement(notification, filter));
    // Notifications with a SessionFilter are only queued locally and never published to the
    // cluster, even when clusterSync is true.
    if (clusterSync && !(filter instanceof SessionFilter)) {
      try {
        IClusterSynchronizationJmsAdapterService bus = SERVICES.getService(IClusterSynchronizationJmsAdapterService.class);
        bus.publishClusterNotification(new ClientNotificationClusterNotification(notification, filter));
      }
      catch (ProcessingException e) {
        LOG.error("could not send cluster sync message", e);
      }
    }
  }

  @Override
  public boolean needsCommit() {
    // Reports work to do only when at least one notification was queued.
    return !m_queue.isEmpty();
  }

  @Override
  public boolean commitPhase1() {
    return true;
  }

  @Override
  public void commitPhase2() {
    // publishNotification calls the base service's putNotification directly, so this delivery does
    // not go back into a transaction queue.
    ICoreClientNotificationService cnSer = SERVICES.getService(ICoreClientNotificationService.class);
    for (ClientNotificationQueueElement e : m_queue) {
      cnSer.publishNotification(e.getNotification(), e.getFilter());
    }
  }

  @Override
  public void rollback() {
    // Drops every queued notification, so nothing is delivered locally after a rollback. Cluster
    // messages already sent by putNotication are not affected.
    m_queue.clear();
  }

  @Override
  public void release() {
  }

  /**
   * Immutable-in-use pair of notification and filter, held until commit.
   */
  protected static class ClientNotificationQueueElement {
    private IClientNotification m_notification;
    private IClientNotificationFilter m_filter;

    public ClientNotificationQueueElement(IClientNotification notification, IClientNotificationFilter filter) {
      super();
      m_notification = notification;
      m_filter = filter;
    }

    public IClientNotification getNotification() {
      return m_notification;
    }

    public IClientNotificationFilter getFilter() {
      return m_filter;
    }

    @Override
    public String toString() {
      return "ClientNotificationQueueElement [m_notification=" + m_notification + ", m_filter=" + m_filter + "]";
    }
  }
}
