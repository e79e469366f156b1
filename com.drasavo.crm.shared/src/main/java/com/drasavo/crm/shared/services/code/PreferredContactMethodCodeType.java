/*
 * Code type keyed by 627000 whose label comes from Texts.get("BestContactMethod") and whose icon
 * ID is the literal "gear"; it declares no nested codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class PreferredContactMethodCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(PreferredContactMethodCodeType.class);
  private static final long serialVersionUID = 1L;

  /**
   * Private, so callers can reach this value only through getId, which boxes it to a Long.
   */
  private static final long ID = 627000;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("BestContactMethod");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
