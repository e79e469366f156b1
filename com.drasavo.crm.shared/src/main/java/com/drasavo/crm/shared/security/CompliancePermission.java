/*
 * Plain permission named "Compliance", with no parameters; it matches by class and name.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CompliancePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CompliancePermission() {
    super("Compliance");
  }

}
