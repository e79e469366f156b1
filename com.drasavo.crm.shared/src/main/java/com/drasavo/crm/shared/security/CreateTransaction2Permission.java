/*
 * Plain named permission, CreateTransaction2, matched by java.security.BasicPermission name rules.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateTransaction2Permission extends BasicPermission {

  private static final long serialVersionUID = 1;

  public CreateTransaction2Permission() {
    super("CreateTransaction2");
  }
}
