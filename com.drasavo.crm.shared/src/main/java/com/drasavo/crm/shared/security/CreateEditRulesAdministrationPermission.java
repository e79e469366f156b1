package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * 
 * <ul>
 * <li>level 1: Create not allowed for: CreateEditRulesAdministration</li>
 * <li>level 2: Create allowed for: CreateEditRulesAdministration</li>
 * </ul>
 */
public class CreateEditRulesAdministrationPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreateEditRulesAdministrationPermission() {
    // Fixed global name; levels 1 and 2 are the only ones documented.
    super("CreateEditRulesAdministration");
  }
}
