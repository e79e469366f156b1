/*
 * Plain named permission, CreateRiskSelection, matched by java.security.BasicPermission name
 * rules.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateRiskSelectionPermission extends BasicPermission {

  private static final long serialVersionUID = 1;

  public CreateRiskSelectionPermission() {
    super("CreateRiskSelection");
  }
}
