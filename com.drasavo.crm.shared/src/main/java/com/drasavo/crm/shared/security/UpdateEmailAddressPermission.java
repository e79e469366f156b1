/*
 * A hierarchy permission for updating e-mail addresses, always created with the "*" wildcard name
 * and level -1.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdateEmailAddressPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UpdateEmailAddressPermission() {
    super("UpdateEmailAddress.*", -1);
  }

}
