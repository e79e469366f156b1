/*
 * A hierarchy permission for deleting email addresses, built with a wildcard name and level -1,
 * and with no data check of its own.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class DeleteEmailAddressPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public DeleteEmailAddressPermission() {
    super("DeleteEmailAddress.*", -1);
  }

}
