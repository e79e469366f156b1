/*
 * Scout hierarchy permission named "ReadMobile", created through the name-only
 * BasicHierarchyPermission constructor.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadMobilePermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public ReadMobilePermission() {
    super("ReadMobile");
  }
}
