/*
 * Action status codes loaded from ORS_UC rows of type 315307 through AbstractSqlCodeType, plus one
 * fixed review code.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ActionStatusCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ActionStatusCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 315307;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Overriding the text replaces the parent's ORS_UCL lookup with the Texts key "ActionStatus", so
   * no query runs for the name.
   */
  @Override
  public String getConfiguredText() {
    return Texts.get("ActionStatus");
  }

  @Override
  public String getConfiguredIconId() {
    // This is the same "gear" icon that the parent already returns.
    return "gear";
  }

  @Order(10)
  public class ReviewCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 315307 + 2 = 315309.
     */
    public static final long ID = ActionStatusCodeType.ID + 2;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ReviewCode");
    }
  }
}
