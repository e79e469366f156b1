/*
 * Hierarchy permission with the fixed name "AutomaticPIN", built without arguments and holding no
 * further state.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class AutomaticPINPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public AutomaticPINPermission() {
    super("AutomaticPIN");
  }

}
