/*
 * Permission for one activityNr, or named UpdateMergeProjectActivities.* with a null number. Its
 * level data is the ORS_UTIL.PROJECT_PRIV value of the PROJECT_NR stored on that activity's
 * ORS_ACTIVITY row, looked up by :activityNr, which is read through getActivityNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateMergeProjectActivitiesPermission extends BasicCrmPermission {
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMergeProjectActivitiesPermission.class);
  private static final long serialVersionUID = 1L;
  
  private Long m_activityNr;
  
  public UpdateMergeProjectActivitiesPermission() {
    super("UpdateMergeProjectActivities.*", -1);
  }
  
  /**
   * As an example, 21L gives the name UpdateMergeProjectActivities.21.
   */
  public UpdateMergeProjectActivitiesPermission(Long activityNr) {
    super("UpdateMergeProjectActivities." + activityNr, -1);
    m_activityNr = activityNr;
  }
  
  public Long getActivityNr() {
    return m_activityNr;
  }
  
  /**
   * This query reads ORS_ACTIVITY rather than DUAL, so an activity number with no row returns an
   * empty array instead of a value. Other levels return null without SQL.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if(level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) "
          + "FROM    ORS_ACTIVITY "
          + "WHERE   ACTIVITY_NR=:activityNr "
          , new Object[] { this });
    }
    if(level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) "
          + "FROM    ORS_ACTIVITY "
          + "WHERE   ACTIVITY_NR=:activityNr "
          , new Object[] { this });
    }
    return null;
  }

}
