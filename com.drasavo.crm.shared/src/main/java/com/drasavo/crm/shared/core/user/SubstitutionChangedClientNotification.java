/*
 * Immutable client notification carrying two user keys: the user whose substitutions changed and
 * the user who changed them. Both keys are fixed in the constructor, which does not check them for
 * null.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells a user's clients that the user's substitutions were changed (and by whom).
 */
public class SubstitutionChangedClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;
  private final UserKey m_userKey;
  private final UserKey m_modifiedByUserKey;

  public SubstitutionChangedClientNotification(UserKey userKey, UserKey modifiedByUserKey) {
    m_userKey = userKey;
    m_modifiedByUserKey = modifiedByUserKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public UserKey getModifiedByUserKey() {
    return m_modifiedByUserKey;
  }
}
