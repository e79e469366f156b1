/*
 * Declares the "UpdatePersonStatus" hierarchy permission through the single-argument superclass
 * constructor, with no stored id or level query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdatePersonStatusPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UpdatePersonStatusPermission() {
    super("UpdatePersonStatus");
  }

}
