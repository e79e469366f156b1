/*
 * Guards updates to one project activity by id, or to all activities through the ".*" name. For
 * the two own-levels, it asks ORS_UTIL.PROJECT_PRIV about the project that owns the activity. That
 * project is found through the activity's PROJECT_NR in ORS_ACTIVITY. The stored activity id is
 * bound as :activityId, with this object passed as the bind source.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateProjectActivityPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateProjectActivityPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_activityId;

  public UpdateProjectActivityPermission() {
    super("UpdateProjectActivity.*", -1);
  }

  /**
   * Activity 21 gives the name "UpdateProjectActivity.21". A null id still builds a name,
   * "UpdateProjectActivity.null".
   */
  public UpdateProjectActivityPermission(Long activityId) {
    super("UpdateProjectActivity." + activityId, -1);
    m_activityId = activityId;
  }

  public Long getActivityId() {
    return m_activityId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The privilege is checked on the owning project rather than on the activity. An id with no
      // ORS_ACTIVITY row returns no rows.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) " +
                        "FROM    ORS_ACTIVITY " +
                        "WHERE   ACTIVITY_NR=:activityId ",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) " +
                        "FROM    ORS_ACTIVITY " +
                        "WHERE   ACTIVITY_NR=:activityId ",
          this);
    }
    else {
      // Only LEVEL_OWN and LEVEL_OWN_OE reach the database; other levels get null.
      return null;
    }
  }
}
