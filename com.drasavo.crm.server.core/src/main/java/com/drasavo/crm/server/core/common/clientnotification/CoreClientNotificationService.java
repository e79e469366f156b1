/*
 * Makes client notifications transactional: putNotification and
 * putNonClusterDistributedNotification do not deliver at once but queue into the
 * ClientNotificationTransactionMember of the current transaction. The first passes clusterSync
 * true and the second false. At commit the member calls publishNotification, which hands the
 * notification to the inherited ClientNotificationService delivery.
 */
package com.drasavo.crm.server.core.common.clientnotification;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.services.common.clientnotification.ClientNotificationService;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class CoreClientNotificationService extends ClientNotificationService implements ICoreClientNotificationService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreClientNotificationService.class);

  @Override
  public void putNotification(IClientNotification notification, IClientNotificationFilter filter) {
    putNotificationInternal(notification, filter, true);
  }

  @Override
  public void putNonClusterDistributedNotification(IClientNotification notification, IClientNotificationFilter filter) {
    putNotificationInternal(notification, filter, false);
  }

  /**
   * A ProcessingException is logged and swallowed, so the caller is never told that the
   * notification was not queued. The IllegalStateException from ensureTransactionMember is not
   * caught and reaches the caller.
   */
  public void putNotificationInternal(IClientNotification notification, IClientNotificationFilter filter, boolean clusterSync) {
    try {
      ClientNotificationTransactionMember cnTransactionMember = ensureTransactionMember();
      cnTransactionMember.putNotication(notification, filter, clusterSync);
    }
    catch (ProcessingException e) {
      LOG.error("Error adding client notification", e);
    }

  }

  /**
   * Must run inside a Scout server transaction. The member is looked up by its id and registered
   * on first use, so every notification put within the same transaction lands in the same queue.
   */
  protected ClientNotificationTransactionMember ensureTransactionMember() throws ProcessingException {
    ITransaction t = ThreadContext.getTransaction();
    if (t == null) {
      throw new IllegalStateException("not inside a scout transaction (ServerJob.schedule)");
    }
    ClientNotificationTransactionMember m = (ClientNotificationTransactionMember) t.getMember(ClientNotificationTransactionMember.TRANSACTION_MEMBER_ID);
    if (m == null) {
      m = new ClientNotificationTransactionMember();
      t.registerMember(m);
    }
    return m;
  }

  @Override
  public void publishNotification(IClientNotification notification, IClientNotificationFilter filter) {
    // Calls the superclass method explicitly, because this class's own putNotification would queue
    // the notification into a transaction again instead of delivering it.
    super.putNotification(notification, filter);
  }

}
