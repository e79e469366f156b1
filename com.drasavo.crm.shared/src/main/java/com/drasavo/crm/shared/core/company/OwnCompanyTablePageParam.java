/*
 * Page parameter adding one UserKey to the common company page parameter; null until setUserKey is
 * called.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.user.UserKey;

public class OwnCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
