package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Create a EMES_Deliverer Object
 * <ul>
 * <li>level 1: Create not allowed in EMES Deliverer Object</li>
 * <li>level 5: Create allowed in EMES Deliverer Object</li>
 * </ul>
 */
public class CreateEmesDelivererPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Public constant 10 for own scope, though no level query uses it in this class.
   */
  public static final int LEVEL_OWN = 10;

  /**
   * The default constructor delegates with -1, as the other permissions pass to their base.
   */
  public CreateEmesDelivererPermission() {
    this(-1);
  }

  /**
   * The int argument is passed to the base constructor unchanged.
   */
  public CreateEmesDelivererPermission(int workingCopyManager) {
    super("CreateEmesDelivererPermission", workingCopyManager);
  }

}
