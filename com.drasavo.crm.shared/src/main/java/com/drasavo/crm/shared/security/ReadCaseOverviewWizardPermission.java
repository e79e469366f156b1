/*
 * Named permission for reading the case overview wizard, matched by name only.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadCaseOverviewWizardPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadCaseOverviewWizardPermission() {
    super("ReadCaseOverviewWizard");
  }
}
