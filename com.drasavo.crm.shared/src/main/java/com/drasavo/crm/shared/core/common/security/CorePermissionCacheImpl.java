/*
 * Stores permission collections in a HashMap; every access synchronizes on this object. The
 * constructor copies any initial entries into the map.
 */
package com.drasavo.crm.shared.core.common.security;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Thread safe in-memory permission cache storage.
 */
public class CorePermissionCacheImpl implements ICorePermissionCacheImpl {
  private final Map<String, CorePermissionCollection> m_map = new HashMap<String, CorePermissionCollection>();

  /**
   * @param initialEntries
   *          entries to start with, may be null
   */
  public CorePermissionCacheImpl(Map<String, CorePermissionCollection> initialEntries) {
    if (initialEntries != null) {
      m_map.putAll(initialEntries);
    }
  }

  @Override
  public synchronized CorePermissionCollection get(String userId) {
    return m_map.get(userId);
  }

  @Override
  public synchronized void put(String userId, CorePermissionCollection col) {
    m_map.put(userId, col);
  }

  @Override
  public synchronized void remove(String userId) {
    m_map.remove(userId);
  }

  @Override
  public synchronized Set<String> keySet() {
    // Returns a copy, so callers can iterate over it while entries are being removed without a
    // ConcurrentModificationException.
    return new HashSet<String>(m_map.keySet());
  }
}
