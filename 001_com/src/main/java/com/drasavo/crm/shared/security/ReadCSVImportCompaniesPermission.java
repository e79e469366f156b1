package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "ReadCSVImportCompanies" with no per-record check; only the exact name
 * matches.
 */
public class ReadCSVImportCompaniesPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadCSVImportCompaniesPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCSVImportCompaniesPermission() {
    super("ReadCSVImportCompanies");
  }
}
