package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCSVImportPersons" with no per-record check; only the exact name
 * matches.
 */
public class ReadCSVImportPersonsPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCSVImportPersonsPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCSVImportPersonsPermission() {
    super("ReadCSVImportPersons");
  }
}
