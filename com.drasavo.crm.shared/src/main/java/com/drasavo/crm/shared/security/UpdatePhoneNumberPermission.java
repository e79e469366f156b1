/*
 * Declares a hierarchy permission that is always named "UpdatePhoneNumber.*". It has no
 * constructor for a single target and no database check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdatePhoneNumberPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public UpdatePhoneNumberPermission() {
    super("UpdatePhoneNumber.*", -1);
  }

}
