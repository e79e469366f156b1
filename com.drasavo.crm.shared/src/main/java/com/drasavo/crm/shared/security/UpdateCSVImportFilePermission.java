/*
 * Plain named permission "UpdateCSVImportFile"; granting and checking depend only on that fixed
 * name, with no per-record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCSVImportFile (write)
 * 
 */
public class UpdateCSVImportFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateCSVImportFilePermission() {
    super("UpdateCSVImportFile");
  }

}
