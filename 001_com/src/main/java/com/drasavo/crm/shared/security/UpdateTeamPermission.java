package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.holders.NVPair;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Permission to update a team, checked against the USER_NR stored on the team row.
 */
public class UpdateTeamPermission extends BasicCrmPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateTeamPermission.class);

  private static final long serialVersionUID = 1L;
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
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN ||
        requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      // An unknown teamNr matches no row and yields an empty result.
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(:level, USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_TEAM "
          + "WHERE   TEAM_NR=:teamNr "
          , new NVPair("level", requiredLevel), this);
    }
    else {
      data = null;
    }
    return data;
  }

}
