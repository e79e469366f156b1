/*
 * Plain named permission whose BasicPermission name is CreateVisiwoVariablesFilePermission, suffix
 * included.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateVisiwoVariablesFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1;

  public CreateVisiwoVariablesFilePermission() {
    super("CreateVisiwoVariablesFilePermission");
  }
}
