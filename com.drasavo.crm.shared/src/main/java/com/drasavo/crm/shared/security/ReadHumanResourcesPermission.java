/*
 * Read permission scoped to one human-resources record, whose name embeds the record id, with
 * database-backed level checks. For LEVEL_OWN and LEVEL_OWN_OE, execCheckLevelData selects
 * ORS_UTIL.USER_PRIV from DUAL. The level is passed in, and :humanResourcesId is bound through
 * this object's getter.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadHumanResourcesPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadHumanResourcesPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_humanResourcesId;

  /**
   * Name "ReadHumanResources.*" covers all records; the id field stays null, so the query binds
   * null for :humanResourcesId.
   */
  public ReadHumanResourcesPermission() {
    super("ReadHumanResources.*", -1);
  }

  /**
   * Example: id 15 yields "ReadHumanResources.15", and the same id is kept for the SQL bind.
   */
  public ReadHumanResourcesPermission(Long humanResourcesId) {
    super("ReadHumanResources." + humanResourcesId, -1);
    this.m_humanResourcesId = humanResourcesId;
  }

  public Long getHumanResourcesId() {
    return this.m_humanResourcesId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :humanResourcesId, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :humanResourcesId, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    // Other required levels fall through without touching the database and return null.
    return null;
  }
}
