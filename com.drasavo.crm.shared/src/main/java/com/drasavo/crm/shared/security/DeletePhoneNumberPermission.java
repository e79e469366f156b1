package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * A hierarchy permission for deleting phone numbers, built with a wildcard name and level -1, and
 * with no data check of its own.
 */
public class DeletePhoneNumberPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public DeletePhoneNumberPermission() {
    super("DeletePhoneNumber.*", -1);
  }

}
