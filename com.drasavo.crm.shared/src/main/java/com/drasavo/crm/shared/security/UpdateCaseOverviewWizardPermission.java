/*
 * Plain named permission "UpdateCaseOverviewWizard", with no per-record data or level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Update eines Falles
 * 
 */
public class UpdateCaseOverviewWizardPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateCaseOverviewWizardPermission() {
    super("UpdateCaseOverviewWizard");
  }

}
