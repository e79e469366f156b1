/*
 * Named permission for reading a company's marketing folder; it holds no company number, so unlike
 * the id-based read permissions it cannot limit access to one company.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCompanyMarketingFolderPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCompanyMarketingFolderPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCompanyMarketingFolderPermission() {
    super("ReadCompanyMarketingFolder");
  }
}
