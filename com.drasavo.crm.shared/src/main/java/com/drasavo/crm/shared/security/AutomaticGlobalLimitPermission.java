/*
 * Hierarchy permission with the fixed name "AutomaticGlobalLimit", built without arguments and
 * holding no further state.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class AutomaticGlobalLimitPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public AutomaticGlobalLimitPermission() {
    super("AutomaticGlobalLimit");
  }

}
