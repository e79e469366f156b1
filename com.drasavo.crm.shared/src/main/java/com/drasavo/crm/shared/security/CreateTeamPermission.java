/*
 * Person-scoped team create permission checked through ORS_UTIL.USER_PRIV, using one query for
 * both accepted levels instead of one branch each.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateTeamPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateTeamPermission.class);
  private static final long serialVersionUID = 1;

  private Long m_personNr;

  public CreateTeamPermission() {
    // Wildcard name CreateTeam.*, and the person number stays null.
    super("CreateTeam.*", -1);
  }

  public CreateTeamPermission(Long personNr) {
    super("CreateTeam." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Rejects every level except LEVEL_OWN and LEVEL_OWN_OE before any query runs.
    if (requiredLevel != LEVEL_OWN && requiredLevel != LEVEL_OWN_OE) {
      return null;
    }
    // The requested level is bound as :level through an NVPair, so LEVEL_OWN_OE sends that value
    // itself, while :personNr is read from this object via getPersonNr.
    return SQL.select("SELECT  ORS_UTIL.USER_PRIV(:level, :personNr, :userNr, :organisationUid) FROM    DUAL ", new NVPair("level", requiredLevel), this);
  }

}
