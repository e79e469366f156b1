/*
 * Guards updates to one project activity by number, or to every activity through the ".*" name.
 * For the two own-levels, the CRM level check asks the database for the user's privilege on the
 * project that owns the activity. The constructor stores the activity number, and the query binds
 * it as :activityNr. This object is passed as the bind source for the query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateMoveProjectActivityPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMoveProjectActivityPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_activityNr;

  public UpdateMoveProjectActivityPermission() {
    super("UpdateMoveProjectActivity.*", -1);
  }

  /**
   * Java string concatenation builds the name, so activity 7 gives "UpdateMoveProjectActivity.7"
   * and a null number gives "UpdateMoveProjectActivity.null".
   */
  public UpdateMoveProjectActivityPermission(Long activityNr) {
    super("UpdateMoveProjectActivity." + activityNr, -1);
    m_activityNr = activityNr;
  }

  public Long getActivityNr() {
    return m_activityNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // Reads the activity's PROJECT_NR and passes it to ORS_UTIL.PROJECT_PRIV with the level of
      // this branch. An activity number with no ORS_ACTIVITY row produces no result rows.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) " +
                        "FROM    ORS_ACTIVITY " +
                        "WHERE   ACTIVITY_NR=:activityNr",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) " +
                        "FROM    ORS_ACTIVITY " +
                        "WHERE   ACTIVITY_NR=:activityNr",
          this);
    }
    else {
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE run no query.
      return null;
    }
  }
}
