/*
 * Name-only java.security.BasicPermission called UpdateRiskSelection, with no instance data or
 * level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateRiskSelectionPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateRiskSelectionPermission() {
    super("UpdateRiskSelection");
  }
}
