package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateAgiosChangeLog", with no parameters; it matches by class and name.
 */
public class CreateAgiosChangeLogPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateAgiosChangeLogPermission() {
    super("CreateAgiosChangeLog");
  }

}
