/*
 * Hierarchy permission with the single fixed name ReadDeveloper, created through the one-argument
 * BasicHierarchyPermission constructor.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadDeveloperPermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  public ReadDeveloperPermission() {
    super("ReadDeveloper");
  }

}
