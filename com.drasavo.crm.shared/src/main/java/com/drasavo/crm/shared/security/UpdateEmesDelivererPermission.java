/*
 * A hierarchy permission named "UpdateEmesDelivererPermission" that declares its own LEVEL_OWN of
 * 10; the no-argument form passes -1 as the level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdateEmesDelivererPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public static final int LEVEL_OWN = 10;

  public UpdateEmesDelivererPermission() {
    this(-1);
  }

  public UpdateEmesDelivererPermission(int workingCopyManager) {
    super("UpdateEmesDelivererPermission", workingCopyManager);
  }

}
