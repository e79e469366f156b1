package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateCaseOverviewWizardPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateCaseOverviewWizardPermission() {
    // Plain named permission with no level check.
    super("CreateCaseOverviewWizard");
  }

}
