/*
 * Plain java.security.BasicPermission named UpdateSWOTCompany. Being name-only, it is granted by
 * exact name or by a wildcard grant ending in an asterisk.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateSWOTCompanyPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateSWOTCompanyPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateSWOTCompanyPermission() {
    super("UpdateSWOTCompany");
  }
}
