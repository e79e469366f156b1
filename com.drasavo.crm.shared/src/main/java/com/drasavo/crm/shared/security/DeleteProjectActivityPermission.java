package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * A permission to delete one project activity. The own-level checks find the activity's project in
 * ORS_ACTIVITY and ask PROJECT_PRIV about it, binding :activityId through getActivityId on this
 * object.
 */
public class DeleteProjectActivityPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteProjectActivityPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_activityId;

  /**
   * This is the wildcard form, so m_activityId stays null.
   */
  public DeleteProjectActivityPermission() {
    super("DeleteProjectActivity.*", -1);
  }

  public DeleteProjectActivityPermission(Long activityId) {
    super("DeleteProjectActivity." + activityId, -1);

    m_activityId = activityId;
  }

  public Long getActivityId() {
    return m_activityId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // PROJECT_NR is read from the ORS_ACTIVITY row with the given ACTIVITY_NR, so the check
      // applies to the owning project; no matching activity gives no rows.
      return SQL
          .select(
              "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), PROJECT_NR, :userNr, :organisationUid) FROM    ORS_ACTIVITY WHERE   ACTIVITY_NR=:activityId ",
              this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL
          .select(
              "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), PROJECT_NR, :userNr, :organisationUid) FROM    ORS_ACTIVITY WHERE   ACTIVITY_NR=:activityId ",
              this);
    }
    else {
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null.
      return null;
    }
  }

}
