package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Code type with no fixed codes here, only ID, text key and icon.
 */
public class SWOTCompanyCategoryCodeType extends AbstractSqlCodeType {
  private static IBsiLogger logger = BsiLogManager.getLogger(SWOTCompanyCategoryCodeType.class);

  private static final long serialVersionUID = 1L;
  /**
   * 336924 must stay distinct from the other SWOT type IDs, such as 336922.
   */
  public static final long  ID = 336924L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SWOTCompanyCategory");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
