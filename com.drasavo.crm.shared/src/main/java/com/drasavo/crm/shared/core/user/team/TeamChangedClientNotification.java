/*
 * An immutable client notification that carries the key of a user and the uid of one of their
 * teams that changed. Both values are fixed when it is built and exposed only through getters.
 */
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells a user's clients that a team of the user was changed.
 */
public class TeamChangedClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;
  /**
   * Both fields are final and set only in the constructor, so a notification cannot change after
   * it is created.
   */
  private final UserKey m_userKey;
  private final Uid m_teamUid;

  public TeamChangedClientNotification(UserKey userKey, Uid teamUid) {
    m_userKey = userKey;
    m_teamUid = teamUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }
}
