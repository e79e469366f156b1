/*
 * Action type codes loaded from ORS_UC rows of type 315308 through AbstractSqlCodeType, with no
 * fixed codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class ActionTypeCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ActionTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 315308;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * The name comes from Texts under "ActionType" instead of from the parent's ORS_UCL query.
   */
  @Override
  public String getConfiguredText() {
    return Texts.get("ActionType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
