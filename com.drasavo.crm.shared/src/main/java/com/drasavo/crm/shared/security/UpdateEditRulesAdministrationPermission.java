/*
 * A plain named permission, UpdateEditRulesAdministration, granted or not as a whole, with no
 * target id or level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * permission: UpdateEditRulesAdministration
 */
public class UpdateEditRulesAdministrationPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateEditRulesAdministrationPermission() {
    super("UpdateEditRulesAdministration");
  }

}
