/*
 * Guards updates to a single task. The level check reads the task's owning USER_NR from ORS_TASK
 * and hands it to ORS_UTIL.USER_PRIV, so the decision follows the task's user rather than a number
 * carried by the permission.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateTaskPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateTaskPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null in the wildcard instance. It is matched against TASK_NR through the :taskId bind, which
   * reads getTaskId.
   */
  private Long m_taskId;

  public UpdateTaskPermission() {
    super("UpdateTask.*", -1);
  }

  public UpdateTaskPermission(Long taskId) {
    super("UpdateTask." + taskId, -1);
    m_taskId = taskId;
  }

  public Long getTaskId() {
    return m_taskId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      // USER_NR is the ORS_TASK column, not a bind. Unlike the DUAL queries, this returns no rows
      // when no ORS_TASK row has TASK_NR equal to :taskId, leaving data without rows.
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_TASK "
          + "WHERE   TASK_NR=:taskId "
          , this);
    }
    else if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_TASK "
          + "WHERE   TASK_NR=:taskId "
          , this);
    }
    else {
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null.
      data = null;
    }
    return data;
  }

}
