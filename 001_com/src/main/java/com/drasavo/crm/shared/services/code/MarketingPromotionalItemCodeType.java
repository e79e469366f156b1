package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * The codes come entirely from the SQL base type; this class only supplies the id, text and icon.
 */
public class MarketingPromotionalItemCodeType extends AbstractSqlCodeType {
  private static IBsiLogger logger = BsiLogManager.getLogger(MarketingPromotionalItemCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 315143L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("PromotionalItem");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
