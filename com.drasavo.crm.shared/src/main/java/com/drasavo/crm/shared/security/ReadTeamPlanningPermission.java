/*
 * Represents the right to read team planning for one team number, or for all through
 * "ReadTeamPlanning.*". execCheckLevelData queries ORS_TEAM and passes the team's USER_NR to
 * ORS_UTIL.USER_PRIV. It runs the same statement as the team-read permission, so both permissions
 * yield the same answer for the same team and level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadTeamPlanningPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTeamPlanningPermission.class);
  
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Supplies :teamNr through getTeamNr(); null unless the one-argument constructor set it.
   */
  private Long m_teamNr;
  
 
  
  // Konstruktoren

  public ReadTeamPlanningPermission() {
    super("ReadTeamPlanning.*", -1);
  }

  public ReadTeamPlanningPermission(Long teamNr) {
    // For example, team 3 gives "ReadTeamPlanning.3".
    super("ReadTeamPlanning." + teamNr, -1);
    m_teamNr = teamNr;
  }
  
  public Long getTeamNr() {
    return m_teamNr;
  }
  
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    
    // The required level is passed as the :level bind via NVPair, so one statement covers both
    // LEVEL_OWN and LEVEL_OWN_OE.
    if(requiredLevel == LEVEL_OWN || requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(:level, USER_NR, :userNr, :organisationUid) " +
          "FROM    ORS_TEAM " +
          "WHERE   TEAM_NR=:teamNr ", new Object[] { new NVPair("level", requiredLevel), this });
    }
    // Other levels return null and skip the query.
    return null;
  }
 
}
