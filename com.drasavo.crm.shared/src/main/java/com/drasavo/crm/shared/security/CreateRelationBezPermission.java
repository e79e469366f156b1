/*
 * Named permission CreateRelationBez built on the Scout BasicHierarchyPermission base rather than
 * plain BasicPermission.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class CreateRelationBezPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1;

  public CreateRelationBezPermission() {
    super("CreateRelationBez");
  }
}
