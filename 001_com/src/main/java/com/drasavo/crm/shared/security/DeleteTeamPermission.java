package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.holders.NVPair;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Delete permission for a team, checked against the team's USER_NR.
 */
public class DeleteTeamPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteTeamPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_teamNr;

  public DeleteTeamPermission() {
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
    switch (requiredLevel) {
      // Both own levels share one query; the actual requiredLevel is bound as :level through the
      // NVPair.
      case LEVEL_OWN:
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(:level, USER_NR, :userNr, :organisationUid) "
            + "FROM    ORS_TEAM "
            + "WHERE   TEAM_NR=:teamNr "
            , new NVPair("level", requiredLevel)
            , this);
      // Any other level returns null without a query.
      default:
        return null;
    }
  }
}
