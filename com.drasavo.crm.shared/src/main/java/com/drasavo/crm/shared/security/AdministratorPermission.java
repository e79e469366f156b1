/*
 * Hierarchy permission with the fixed name "Administrator" and no other state; it is built without
 * arguments.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class AdministratorPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public AdministratorPermission() {
    super("Administrator");
  }

}
