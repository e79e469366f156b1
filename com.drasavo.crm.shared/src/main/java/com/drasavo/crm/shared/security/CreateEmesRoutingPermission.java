package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Create a EMES_Routing Object
 * <ul>
 * <li>level 1: Create not allowed in EMES Routing Object</li>
 * <li>level 5: Create allowed in EMES Routing Object</li>
 * </ul>
 */
public class CreateEmesRoutingPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Own scope value 10 exposed for callers; no query here reads it.
   */
  public static final int LEVEL_OWN = 10;

  /**
   * The no-argument form uses -1 through the int constructor.
   */
  public CreateEmesRoutingPermission() {
    this(-1);
  }

  public CreateEmesRoutingPermission(int workingCopyManager) {
    super("CreateEmesRoutingPermission", workingCopyManager);
  }
}
