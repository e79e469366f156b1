/*
 * Declares the promotional-item code type with no codes of its own; only the ID, a Texts label and
 * the "gear" icon are set here. The ID is a primitive long that is boxed on return from getId.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class MarketingPromotionalItemCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(MarketingPromotionalItemCodeType.class);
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
