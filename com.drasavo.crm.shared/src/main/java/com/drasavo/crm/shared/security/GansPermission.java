/*
 * Hierarchy permission named "Gans" that carries no record id or query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class GansPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public GansPermission() {
    super("Gans");
  }
}
