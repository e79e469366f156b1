/*
 * Named permission for reading the choose-account wizard, matched by name only.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadChooseAccountWizardPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadChooseAccountWizardPermission() {
    super("ReadChooseAccountWizard");
  }
}
