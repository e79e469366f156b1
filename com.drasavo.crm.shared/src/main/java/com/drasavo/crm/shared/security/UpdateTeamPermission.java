/*
 * Guards updates to one team. The level check reads the team's USER_NR from ORS_TEAM and asks
 * ORS_UTIL.USER_PRIV about it, with the required level bound as an ordinary parameter.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateTeamPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateTeamPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null for the wildcard instance. It feeds :teamNr through getTeamNr.
   */
  private Long m_teamNr;

  public UpdateTeamPermission() {
    super("UpdateTeam.*", -1);
  }

  public UpdateTeamPermission(Long teamNr) {
    super("UpdateTeam." + teamNr, -1);
    m_teamNr = teamNr;
  }

  public Long getTeamNr() {
    return m_teamNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    // Both levels share one query. Instead of being written into the SQL text per branch, the
    // level arrives as the NVPair bind named level, next to this object as a further bind source.
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN ||
        requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      // An unknown team number matches no ORS_TEAM row, so data then has no rows.
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(:level, USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_TEAM "
          + "WHERE   TEAM_NR=:teamNr "
          , new NVPair("level", requiredLevel), this);
    }
    else {
      // Any other level returns null.
      data = null;
    }
    return data;
  }

}
