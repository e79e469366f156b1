/*
 * Declares the "UpdatePersonRole" hierarchy permission through the single-argument superclass
 * constructor, with no id or database check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdatePersonRolePermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UpdatePersonRolePermission() {
    super("UpdatePersonRole");
  }

}
