/*
 * Permission for one humanResourcesId, or named UpdateHumanResources.* with a null id, whose own
 * and own-OE level data comes from ORS_UTIL.USER_PRIV. Binding this object makes :humanResourcesId
 * resolve through getHumanResourcesId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateHumanResourcesPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateHumanResourcesPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_humanResourcesId;

  public UpdateHumanResourcesPermission() {
    super("UpdateHumanResources.*", -1);
  }

  /**
   * Appends the id to the name, so 7L gives UpdateHumanResources.7. The stored id also feeds the
   * :humanResourcesId bind.
   */
  public UpdateHumanResourcesPermission(Long humanResourcesId) {
    super("UpdateHumanResources." + humanResourcesId, -1);
    m_humanResourcesId = humanResourcesId;
  }

  public Long getHumanResourcesId() {
    return m_humanResourcesId;
  }

  /**
   * Runs a one-row DUAL query, and the branches differ only in the level handed to USER_PRIV. Any
   * other level returns null and makes no database call.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if (level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :humanResourcesId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if (level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :humanResourcesId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }


}
