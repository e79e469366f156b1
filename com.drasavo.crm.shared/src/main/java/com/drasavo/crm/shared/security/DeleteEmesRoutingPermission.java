/*
 * A level-aware permission for deleting Emes routings. The default constructor uses level -1, and
 * LEVEL_OWN supplies 10 for the level constructor.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class DeleteEmesRoutingPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public static final int LEVEL_OWN = 10;

  public DeleteEmesRoutingPermission() {
    this(-1);
  }

  public DeleteEmesRoutingPermission(int level) {
    super("DeleteEmesRoutingPermission", level);
  }

}
