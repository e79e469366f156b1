/*
 * Serializable parameter for opening the user form, carrying a user type Uid and a user key; both
 * are null until set.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class UserFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_userTypeUid;
  private UserKey m_userKey;

  public Uid getUserTypeUid() {
    return m_userTypeUid;
  }

  public void setUserTypeUid(Uid userTypeUid) {
    m_userTypeUid = userTypeUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
