package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

//dropdown table for Targeting person Rating
public class TargetingPersonRatingCodeType extends AbstractSqlCodeType {
  private static IBsiLogger logger = BsiLogManager.getLogger(TargetingPersonRatingCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 395123L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingPersonRating");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
