/*
 * Plain permission named "CompanyPassword", with no parameters; it matches by class and name.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CompanyPasswordPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CompanyPasswordPermission() {
    super("CompanyPassword");
  }

}
