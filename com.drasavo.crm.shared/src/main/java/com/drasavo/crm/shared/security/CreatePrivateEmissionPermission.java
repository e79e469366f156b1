/*
 * Fixed-name java.security permission "CreatePrivateEmission"; any two instances imply each other.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreatePrivateEmissionPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreatePrivateEmissionPermission() {
    super("CreatePrivateEmission");
  }
}
