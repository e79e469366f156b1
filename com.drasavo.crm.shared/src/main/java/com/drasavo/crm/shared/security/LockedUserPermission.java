/*
 * Hierarchy permission named "LockedUser" with no record id or query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class LockedUserPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public LockedUserPermission() {
    super("LockedUser");
  }
}
