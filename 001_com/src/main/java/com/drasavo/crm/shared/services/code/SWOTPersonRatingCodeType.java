package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Person rating type with no fixed codes declared here.
 */
public class SWOTPersonRatingCodeType extends AbstractSqlCodeType {
  private static IBsiLogger logger = BsiLogManager.getLogger(SWOTPersonRatingCodeType.class);

  private static final long serialVersionUID = 1L;
  /**
   * ID 336862 must stay unique among the code types.
   */
  public static final long  ID = 336862L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SWOTPersonRating");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
