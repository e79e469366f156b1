/*
 * Declares the company region code type, id 71071, on AbstractSqlCodeType. It defines no inner
 * codes and sets only the gear icon, the title from the Region key and the id returned by getId.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

public class CompanyRegionCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyRegionCodeType.class);
  private static final long serialVersionUID = 1L;

  public static final long ID = 71071L;
  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
  @Override
  public String getConfiguredText() {
    return com.drasavo.crm.shared.Texts.get("Region");
  }

  @Override
  public Long getId() {
    return ID;
  }
}
