package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateCTI", with no parameters; it matches by class and name.
 */
public class CreateCTIPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateCTIPermission() {
    super("CreateCTI");
  }

}
