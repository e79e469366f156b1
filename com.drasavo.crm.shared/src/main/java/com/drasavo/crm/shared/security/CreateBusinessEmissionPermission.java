package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateBusinessEmission", with no parameters; it matches by class and
 * name.
 */
public class CreateBusinessEmissionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateBusinessEmissionPermission() {
    super("CreateBusinessEmission");
  }

}
