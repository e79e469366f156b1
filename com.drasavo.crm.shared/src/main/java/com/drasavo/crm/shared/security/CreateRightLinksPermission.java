/*
 * Named permission CreateRightLinks built on the Scout BasicHierarchyPermission base.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class CreateRightLinksPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1;

  public CreateRightLinksPermission() {
    super("CreateRightLinks");
  }
}
