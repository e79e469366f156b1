/*
 * Plain permission whose checked name is "CreateKeyChainKey"; holders of that name in this class
 * pass.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadGansGlobalKeysPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadGansGlobalKeysPermission() {
    super("CreateKeyChainKey");
  }
}
