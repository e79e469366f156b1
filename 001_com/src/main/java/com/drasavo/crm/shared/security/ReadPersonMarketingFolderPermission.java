package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A named permission with no actions; holding "ReadPersonMarketingFolder" grants it outright, with
 * no per-record check.
 */
public class ReadPersonMarketingFolderPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadPersonMarketingFolderPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadPersonMarketingFolderPermission() {
    super("ReadPersonMarketingFolder");
  }

}
