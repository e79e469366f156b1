/*
 * Named permission for reading a CSV import file, matched by name only.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadCSVImportFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadCSVImportFilePermission() {
    super("ReadCSVImportFile");
  }
}
