/*
 * A level-aware permission for deleting Emes deliverers. The no-argument constructor passes level
 * -1, and LEVEL_OWN gives callers the value 10 to use with the level constructor.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class DeleteEmesDelivererPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public static final int LEVEL_OWN = 10;

  public DeleteEmesDelivererPermission() {
    this(-1);
  }

  public DeleteEmesDelivererPermission(int level) {
    super("DeleteEmesDelivererPermissionPermission", level);
  }

}
