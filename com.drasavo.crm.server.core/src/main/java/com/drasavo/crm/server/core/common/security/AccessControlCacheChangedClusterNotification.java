/*
 * Serializable cluster message telling other nodes that cached access-control data changed.
 * clearCache sends it with no user ids set, and clearCacheOfUserIds attaches the ids it cleared.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

import java.util.Arrays;

public class AccessControlCacheChangedClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;
  private String[] m_userIds;

  public String[] getUserIds() {
    return m_userIds;
  }

  public void setUserIds(String[] userIds) {
    m_userIds = userIds;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append(getClass().toString());
    // Arrays.toString prints "null" when no ids were set.
    s.append(" {").append(Arrays.toString(getUserIds())).append("}");
    return s.toString();
  }
}
