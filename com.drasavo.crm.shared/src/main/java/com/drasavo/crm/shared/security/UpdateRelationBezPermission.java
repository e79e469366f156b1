/*
 * Declares the hierarchical Scout permission named UpdateRelationBez, which carries no object
 * number and runs no database check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdateRelationBezPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UpdateRelationBezPermission() {
    super("UpdateRelationBez");
  }
}
