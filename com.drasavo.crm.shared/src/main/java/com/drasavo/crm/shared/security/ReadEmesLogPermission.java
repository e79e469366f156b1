/*
 * Hierarchy permission named ReadEmesLogPermission, created with a caller-given level or -1, with
 * LEVEL_OWN set to 10.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadEmesLogPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public static final int LEVEL_OWN = 10;

  public ReadEmesLogPermission() {
    this(-1);
  }

  /**
   * The workingCopyManager value is passed as the level.
   */
  public ReadEmesLogPermission(int workingCopyManager) {
    super("ReadEmesLogPermission", workingCopyManager);
  }
}
