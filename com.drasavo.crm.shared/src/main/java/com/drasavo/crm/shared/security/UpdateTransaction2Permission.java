/*
 * Name-only java.security.BasicPermission called UpdateTransaction2, with no instance data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateTransaction2Permission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateTransaction2Permission() {
    super("UpdateTransaction2");
  }
}
