/*
 * Checks whether the current user may delete a team. For the own and own-unit levels, the team's
 * USER_NR is handed to the user privilege function. The team number is bound as :teamNr through
 * getTeamNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteTeamPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteTeamPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_teamNr;

  public DeleteTeamPermission() {
    // Wildcard name for all teams.
    super("DeleteTeam.*", -1);
  }

  public DeleteTeamPermission(Long teamNr) {
    super("DeleteTeam." + teamNr, -1);
    m_teamNr = teamNr;
  }

  public Long getTeamNr() {
    return m_teamNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // LEVEL_OWN falls through to LEVEL_OWN_OE, so both levels share one query and :level is bound
    // from requiredLevel by an NVPair. For example, a LEVEL_OWN check sends LEVEL_OWN as the first
    // argument while reading the same ORS_TEAM row. Any other level returns null.
    switch (requiredLevel) {
      case LEVEL_OWN:
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(:level, USER_NR, :userNr, :organisationUid) "
            + "FROM    ORS_TEAM "
            + "WHERE   TEAM_NR=:teamNr "
            , new NVPair("level", requiredLevel)
            , this);
      default:
        return null;
    }
  }
}
