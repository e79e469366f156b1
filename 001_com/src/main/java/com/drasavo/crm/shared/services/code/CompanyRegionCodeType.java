package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

/**
 * Code type 71071. It declares no nested codes.
 */
public class CompanyRegionCodeType extends AbstractSqlCodeType {
  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyRegionCodeType.class);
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
