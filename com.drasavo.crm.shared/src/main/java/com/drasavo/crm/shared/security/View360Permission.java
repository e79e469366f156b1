/*
 * Declares a hierarchy permission whose name, View360Permission, repeats the class name including
 * its suffix.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class View360Permission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public View360Permission() {
    super("View360Permission");
  }
}
