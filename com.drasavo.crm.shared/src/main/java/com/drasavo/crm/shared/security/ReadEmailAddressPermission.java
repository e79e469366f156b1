/*
 * Hierarchy permission with the wildcard name ReadEmailAddress.*, passing -1 as the second
 * constructor argument.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadEmailAddressPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public ReadEmailAddressPermission() {
    super("ReadEmailAddress.*", -1);
  }
}
