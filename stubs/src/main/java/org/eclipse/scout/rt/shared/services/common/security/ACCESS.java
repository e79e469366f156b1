/*
 * Stand-in for the framework's permission check access point, written from the project's callers: asks the
 * registered IAccessControlService.
 */
package org.eclipse.scout.rt.shared.services.common.security;

import java.security.Permission;

import org.eclipse.scout.service.SERVICES;

public final class ACCESS {

  private ACCESS() {
  }

  private static IAccessControlService service() {
    IAccessControlService s = SERVICES.getService(IAccessControlService.class);
    if (s == null) {
      throw new IllegalStateException("no " + IAccessControlService.class.getName() + " registered");
    }
    return s;
  }

  public static boolean check(Permission p) {
    return service().checkPermission(p);
  }

  public static int getLevel(Permission p) {
    return service().getPermissionLevel(p);
  }
}
