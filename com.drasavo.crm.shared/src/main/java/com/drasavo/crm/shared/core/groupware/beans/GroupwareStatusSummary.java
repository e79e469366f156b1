/*
 * Bundles interface Uid, user key and status as one immutable value. All three fields are final
 * and set only by the constructor, and the class has no setters.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

/**
 * Connection state of a user on a groupware interface.
 */
public class GroupwareStatusSummary implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_interfaceUid;
  private final UserKey m_userKey;
  /**
   * GroupwareConnectionStatus declares the single constant DISABLED, so this field holds DISABLED
   * or null.
   */
  private final GroupwareConnectionStatus m_status;

  public GroupwareStatusSummary(Uid interfaceUid, UserKey userKey, GroupwareConnectionStatus status) {
    m_interfaceUid = interfaceUid;
    m_userKey = userKey;
    m_status = status;
  }

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public GroupwareConnectionStatus getStatus() {
    return m_status;
  }
}
