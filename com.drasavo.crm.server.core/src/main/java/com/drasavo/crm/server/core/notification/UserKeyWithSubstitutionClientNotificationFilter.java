/*
 * Extends the user filter so a notification also reaches the users stored as substitutes for the
 * target user. The substitute keys are queried once, in the constructor, from BsiUserSubstitute
 * and kept for the filter's life, so a later change to substitutions does not reach an existing
 * filter. accept checks the target key first and then the list. Expiry and equality come from the
 * parent, which compares only the user key, so the list plays no part in equals or hashCode.
 */
package com.drasavo.crm.server.core.notification;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.session.ICoreSession;
import com.drasavo.crm.shared.core.user.UserKey;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ThreadContext;

/**
 * The {@link UserKeyWithSubstitutionClientNotificationFilter} accepts the request if the user key of the current session is equal to the given user key or to one of its substitute users.
 */

public class UserKeyWithSubstitutionClientNotificationFilter extends UserKeyClientNotificationFilter {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(UserKeyWithSubstitutionClientNotificationFilter.class);

  private static final long serialVersionUID = 1L;

  private List<UserKey> m_substitutionUserList;

  public UserKeyWithSubstitutionClientNotificationFilter(UserKey userKey, long timeout) {
    super(userKey, timeout);

    try {
      CoreBinds binds = new CoreBinds();

      // Selects substituteUserKey from the rows whose userKey is the target; the key is bound
      // through the same CoreBinds instance that applies the parameters.
      m_substitutionUserList = binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class,
          QL

              .select("substituteUserKey")
              .from("BsiUserSubstitute")
              .where(QL.eq("userKey", binds.setUserKey(userKey)))

          ))
          .list();
    }
    catch (Exception e) {
      // Any failure is logged and replaced by an empty list, so construction does not throw and
      // the filter then matches only the target user.
      LOG.error("could not load list of substitute users", e);

      m_substitutionUserList = Collections.emptyList();
    }

  }

  /**
   * @return the substitutionUserList
   */
  protected List<UserKey> getSubstitutionUserList() {
    return m_substitutionUserList;
  }

  @Override
  public boolean accept() {
    if (ThreadContext.getServerSession() instanceof ICoreSession) {
      ICoreSession session = (ICoreSession) ThreadContext.getServerSession();

      // CompareUtility.equals treats two nulls as equal, unlike the parent's accept, so here a
      // null target matches a session with a null user key.
      if (CompareUtility.equals(getUserKey(), session.getUserKey())) {
        return true;
      }

      // Matches when the session user appears among the substitutes loaded for the target.
      if (getSubstitutionUserList().contains(session.getUserKey())) {
        return true;
      }

      return false;
    }
    else {
      return false;
    }
  }

  @Override
  public String toString() {
    StringBuffer b = new StringBuffer(getClass().getSimpleName());
    b.append("[");
    b.append(getUserKey());

    b.append(", substitute users=");

    int count = 0;

    for (UserKey substituteKey : getSubstitutionUserList()) {
      // Puts a separator only before the second and later keys, so two keys give "A, B"; an empty
      // list adds nothing after "substitute users=".
      b.append(count > 0 ? ", " : "");
      b.append(substituteKey);
      count++;
    }

    b.append(", validUntil=" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(getValidUntil())));
    b.append("]");
    return b.toString();
  }

}
