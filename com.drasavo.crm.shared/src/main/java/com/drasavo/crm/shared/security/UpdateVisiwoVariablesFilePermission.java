/*
 * Plain java.security.BasicPermission whose name, UpdateVisiwoVariablesFilePermission, keeps the
 * Permission suffix, so grants must spell it out.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateVisiwoVariablesFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateVisiwoVariablesFilePermission() {
    super("UpdateVisiwoVariablesFilePermission");
  }
}
