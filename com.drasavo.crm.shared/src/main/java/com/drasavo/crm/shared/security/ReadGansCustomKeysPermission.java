/*
 * Named permission whose checked name is the full string "ReadGansCustomKeysPermission", suffix
 * included.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadGansCustomKeysPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadGansCustomKeysPermission() {
    super("ReadGansCustomKeysPermission");
  }
}
