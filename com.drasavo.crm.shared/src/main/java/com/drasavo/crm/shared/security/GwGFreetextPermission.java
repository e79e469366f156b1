/*
 * Flat java.security.BasicPermission named "GwGFreetextPermission", with no data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class GwGFreetextPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public GwGFreetextPermission() {
    super("GwGFreetextPermission");
  }
}
