/*
 * Holds the published user map as a volatile reference to an unmodifiable view; the reference is
 * null until the first set.
 */
package com.drasavo.crm.server.core.common.security;

import java.util.Collections;
import java.util.Map;

public class UserMapCache {

  private volatile Map<String, UserBean> m_globalUserMap;

  public void setGlobalUserMap(Map<String, UserBean> globalUserMap) {
    m_globalUserMap = Collections.unmodifiableMap(globalUserMap);
  }

  public Map<String, UserBean> getGlobalUserMap() {
    return m_globalUserMap;
  }

}
