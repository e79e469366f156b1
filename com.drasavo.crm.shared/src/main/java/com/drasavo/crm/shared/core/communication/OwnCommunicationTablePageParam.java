/*
 * Adds a UserKey, null until set, to the shared communication table page parameters, with no
 * validation.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.user.UserKey;

public class OwnCommunicationTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;

  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
