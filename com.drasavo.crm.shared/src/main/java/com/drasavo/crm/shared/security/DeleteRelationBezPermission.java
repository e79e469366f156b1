/*
 * Hierarchy permission named "DeleteRelationBez" that carries no record id and makes no database
 * check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class DeleteRelationBezPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public DeleteRelationBezPermission() {
    super("DeleteRelationBez");
  }
}
