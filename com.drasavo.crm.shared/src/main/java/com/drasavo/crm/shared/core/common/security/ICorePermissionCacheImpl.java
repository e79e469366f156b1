package com.drasavo.crm.shared.core.common.security;

import java.util.Set;

/**
 * Storage of the permission collections per (normalized) user id.
 */
public interface ICorePermissionCacheImpl {

  /**
   * CorePermissionCache treats null as not cached and builds the entry.
   */
  CorePermissionCollection get(String userId);

  void put(String userId, CorePermissionCollection col);

  void remove(String userId);

  Set<String> keySet();
}
