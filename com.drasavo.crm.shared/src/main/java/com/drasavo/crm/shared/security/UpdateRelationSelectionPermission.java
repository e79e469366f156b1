/*
 * Plain java.security.BasicPermission named UpdateRelationSelection, matched by exact name or a
 * trailing wildcard grant.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateRelationSelectionPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateRelationSelectionPermission() {
    super("UpdateRelationSelection");
  }
}
