package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateAdditionJoin", with no parameters; it matches by class and name.
 */
public class CreateAdditionJoinPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateAdditionJoinPermission() {
    super("CreateAdditionJoin");
  }

}
