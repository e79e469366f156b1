/*
 * Serializable argument to loadChooseDisplayedCalendersForm, carrying a groupware interface uid
 * and a user key; both start null and neither is checked here.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

public class ChooseDisplayedCalendarFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_interfaceUid;

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  public void setInterfaceUid(Uid interfaceUid) {
    m_interfaceUid = interfaceUid;
  }

  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
