/*
 * Name-only java.security.BasicPermission whose name, UpdateWerbesperrePermission, includes the
 * Permission suffix.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateWerbesperrePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateWerbesperrePermission() {
    super("UpdateWerbesperrePermission");
  }
}
