/*
 * Declares operations on per-user notification records tied to a domain item. They replace the set
 * of users notified for an item, remove every record for an item or only the current user's
 * record, and purge stale records.
 */
package com.drasavo.crm.server.core.notification;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * The {@link INotificationBaseService} provides methods to create and maintain notifications
 */

public interface INotificationBaseService extends IServerService {

  public void setNotifications(IDomainRootKey domainKey, UserKey... userKeys) throws ProcessingException;

  public void removeNotifications(IDomainRootKey domainKey) throws ProcessingException;

  public void removeNotificationFromUser(IDomainRootKey domainKey) throws ProcessingException;

  public void cleanupNotifications() throws ProcessingException;

}
