/*
 * Plain named permission for rules administration, with a fixed name and no object scope.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadEditRulesAdministrationPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadEditRulesAdministrationPermission() {
    super("ReadEditRulesAdministration");
  }
}
