package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Plain permission named "CreateCSVImportFile", with no parameters; it matches by class and name.
 */
public class CreateCSVImportFilePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public CreateCSVImportFilePermission() {
    super("CreateCSVImportFile");
  }

}
