package com.drasavo.crm.shared.core.common.security;

/**
 * Callbacks of {@link CorePermissionCache}.
 */
public interface ICorePermissionCacheCallbackProvider {

  /**
   * @return the cache key of a user id
   */
  String normalize(String userId);

  /**
   * @return the permissions of a user, built when not cached
   */
  CorePermissionCollection create(String userId);

  /**
   * tells the users that their permissions changed
   */
  void notifyUsers(String... userIds);

  /**
   * Called once, by the CorePermissionCache constructor; the returned storage is keyed by
   * normalized user ids.
   */
  ICorePermissionCacheImpl createCacheInternal();
}
