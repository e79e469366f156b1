package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "UpdateSWOTCompany", with no company number and no level query.
 */
public class UpdateSWOTCompanyPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateSWOTCompanyPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateSWOTCompanyPermission() {
    super("UpdateSWOTCompany");
  }
}
