/*
 * A level-aware permission for deleting Emes validation rules. The no-argument constructor
 * delegates with level -1, and LEVEL_OWN offers 10 to callers of the level constructor.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class DeleteEmesValidationRulePermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public static final int LEVEL_OWN = 10;

  public DeleteEmesValidationRulePermission() {
    this(-1);
  }

  public DeleteEmesValidationRulePermission(int level) {
    super("DeleteEmesValidationRulePermission", level);
  }

}
