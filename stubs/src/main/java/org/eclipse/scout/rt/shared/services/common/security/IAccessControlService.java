/*
 * Stand-in for the framework's access control service contract, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.security;

import java.security.Permission;
import java.security.Permissions;

import org.eclipse.scout.service.IService;

public interface IAccessControlService extends IService {

  boolean checkPermission(Permission p);

  int getPermissionLevel(Permission p);

  Permissions getPermissions();

  boolean isProxyService();

  void clearCache();

  void clearCacheOfUserIds(String... userIds);
}
