/*
 * A hierarchy permission named "UpdateEmesRequestPermission" with its own LEVEL_OWN of 10; the
 * no-argument form passes -1 as the level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdateEmesRequestPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public static final int LEVEL_OWN = 10;

  public UpdateEmesRequestPermission() {
    this(-1);
  }

  public UpdateEmesRequestPermission(int workingCopyManager) {
    super("UpdateEmesRequestPermission", workingCopyManager);
  }

}
