/*
 * Hierarchy permission named ReadEmesRequestPermission, created with a caller-given level or -1,
 * with LEVEL_OWN set to 10.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadEmesRequestPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public static final int LEVEL_OWN = 10;

  public ReadEmesRequestPermission() {
    this(-1);
  }

  /**
   * The workingCopyManager value is passed as the level.
   */
  public ReadEmesRequestPermission(int workingCopyManager) {
    super("ReadEmesRequestPermission", workingCopyManager);
  }
}
