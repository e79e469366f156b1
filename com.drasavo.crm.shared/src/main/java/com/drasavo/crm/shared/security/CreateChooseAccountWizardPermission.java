package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateChooseAccountWizard", with no parameters; it matches by class and
 * name.
 */
public class CreateChooseAccountWizardPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateChooseAccountWizardPermission() {
    super("CreateChooseAccountWizard");
  }

}
