package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Create a EMES_ValidationRule Object
 * <ul>
 * <li>level 1: Create not allowed in EMES ValidationRule Object</li>
 * <li>level 5: Create allowed in EMES ValidationRule Object</li>
 * </ul>
 */
public class CreateEmesValidationRulePermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Exposes 10 as own level; nothing in this class evaluates it.
   */
  public static final int LEVEL_OWN = 10;

  /**
   * Delegates with -1 so both constructors share one path.
   */
  public CreateEmesValidationRulePermission() {
    this(-1);
  }

  public CreateEmesValidationRulePermission(int workingCopyManager) {
    super("CreateEmesValidationRulePermission", workingCopyManager);
  }

}
