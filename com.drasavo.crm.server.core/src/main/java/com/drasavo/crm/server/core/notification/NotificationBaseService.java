/*
 * Keeps BsiUserNotify rows, keyed by user plus domain item, through JPA. setNotifications first
 * clears every row for the item through removeNotifications and then adds one row per acceptable
 * recipient, so each call replaces the recipient set instead of extending it.
 * removeNotificationFromUser deletes only the session user's row. cleanupNotifications deletes
 * rows with a zero key part and rows whose user is not an active BsiUser.
 */
package com.drasavo.crm.server.core.notification;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.BsiUserNotify;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserNotifyKey;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

/**
 * The {@link NotificationBaseService} provides access to the notification base methods
 */
public class NotificationBaseService extends AbstractService implements INotificationBaseService {

  public NotificationBaseService() {
    super();
  }

  @Override
  public void setNotifications(IDomainRootKey domainKey, UserKey... userKeys) throws ProcessingException {
    // A null item is ignored completely, and existing rows stay untouched.
    if (domainKey == null) {
      return;
    }
    // Runs before the recipient check, so calling with no users clears every notification for the
    // item.
    removeNotifications(domainKey);

    if (userKeys == null || userKeys.length == 0) {
      return;
    }

    final UserKey currentUser = AbstractCoreServerSession.get().getUserKey();

    for (UserKey userKey : userKeys) {
      // Skips null keys, the session's own user and keys without a BsiUser row. Only existence is
      // checked here, not the user's active flag.
      if (userKey != null && !CompareUtility.equals(userKey, currentUser) && JPA.exists(BsiUser.class, userKey)) {

        UserNotifyKey pKey = UserNotifyKey.createEx(userKey, domainKey);

        // Creates no second row when one already exists for this user and item.
        if (JPA.exists(BsiUserNotify.class, pKey)) {
          continue;
        }

        BsiUserNotify unNew = ServerDomainRegistry.newJPAEntity(BsiUserNotify.class);
        unNew.setCompositeKey(pKey);

        JPA.persist(unNew);
      }
    }

  }

  @Override
  public void removeNotifications(IDomainRootKey domainKey) throws ProcessingException {
    if (domainKey == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();

    // One bulk delete by itemKey covers every user at once. The domain key is bound by the same
    // CoreBinds instance whose applyQueryParameters then applies it to the query.
    binds.applyQueryParameters(JPA.createSQL92Query(BsiUserNotify.class,
        QL
            .deleteFrom("BsiUserNotify")
            .where(QL.eq("itemKey", binds.setDomainKey(domainKey)))))
        .executeUpdate();
  }

  @Override
  public void removeNotificationFromUser(IDomainRootKey domainKey) throws ProcessingException {
    if (domainKey == null) {
      return;
    }
    // The key is built from the session's user, so only the caller's own row goes; other users
    // keep theirs.
    UserNotifyKey pKey = UserNotifyKey.createEx(AbstractCoreServerSession.get().getUserKey(), domainKey);

    JPA.delete(BsiUserNotify.class, pKey);
  }

  @Override
  public void cleanupNotifications() throws ProcessingException {
    // (1) entities which item keys are Unset will be deleted
    JPA.createSQL92Query(BsiUserNotify.class,

        QL
            .deleteFrom("BsiUserNotify")
            .where(QL.or(QL.eq("itemKey.key0", 0L), QL.eq("itemKey.typeId", 0L), QL.eq("userKey", 0L)))

        )
        .executeUpdate();

    // (2) entities which reference a non existing or inactive user will be deleted
    BsiUserNotify_aliased un = new BsiUserNotify_aliased("un");
    BsiUser_aliased u = new BsiUser_aliased("u");

    // Deletes each notification for which no user row has u.key equal to its userKey and active
    // set to true. One statement covers both deleted and deactivated users.
    JPA.createSQL92Query(QL

        .deleteFrom(un.TABLE)

        .where(

            QL.notExistsInTable(u.TABLE)

            .where(QL.eq(u.active, QL.TRUE), QL.eq(un.userKey, u.key)))

        )

        .executeUpdate();

  }
}
