/*
 * Plain named permission "UpdateAgiosChangeLog", with no per-record data or level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateAgiosChangeLogPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateAgiosChangeLogPermission() {
    super("UpdateAgiosChangeLog");
  }

}
