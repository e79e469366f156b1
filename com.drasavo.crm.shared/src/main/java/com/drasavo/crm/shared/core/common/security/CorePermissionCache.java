/*
 * Caches each user's permission collection under a key normalized by the callback provider, which
 * also supplies the storage and builds collections on a miss. Both clear methods first remove the
 * entries and then notify the users concerned.
 */
package com.drasavo.crm.shared.core.common.security;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Cache of the permission collection of each user; a missing entry is built through the callback
 * provider, cleared entries are announced to their users.
 */
public class CorePermissionCache {
  private final ICorePermissionCacheCallbackProvider m_provider;
  private final ICorePermissionCacheImpl m_impl;

  public CorePermissionCache(ICorePermissionCacheCallbackProvider provider) {
    m_provider = provider;
    m_impl = provider.createCacheInternal();
  }

  public CorePermissionCollection get(String userId) {
    String key = m_provider.normalize(userId);
    CorePermissionCollection col = m_impl.get(key);
    // On a miss the provider builds the collection; a null result is returned but not stored, so
    // the next call tries again.
    if (col == null) {
      col = m_provider.create(key);
      if (col != null) {
        m_impl.put(key, col);
      }
    }
    return col;
  }

  public void clearAll() {
    // Keys are read before removal so the same users can be announced afterwards.
    Set<String> keys = m_impl.keySet();
    for (String key : keys) {
      m_impl.remove(key);
    }
    m_provider.notifyUsers(keys.toArray(new String[keys.size()]));
  }

  public void clear(String[] userIds) {
    // A null array clears nothing and notifies nobody, while an empty array still calls
    // notifyUsers with no users.
    if (userIds == null) {
      return;
    }
    List<String> keys = new ArrayList<String>();
    for (String userId : userIds) {
      String key = m_provider.normalize(userId);
      m_impl.remove(key);
      keys.add(key);
    }
    m_provider.notifyUsers(keys.toArray(new String[keys.size()]));
  }
}
