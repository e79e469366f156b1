/*
 * Checks whether the current user may delete a task. For the own and own-unit levels, the task's
 * owner is looked up and passed to the user privilege function. The :taskId bind resolves through
 * getTaskId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteTaskPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteTaskPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_taskId;

  public DeleteTaskPermission() {
    // "DeleteTask.*" covers every task.
    super("DeleteTask.*", -1);
  }

  public DeleteTaskPermission(Long taskId) {
    // A null id still yields the name "DeleteTask.null".
    super("DeleteTask." + taskId, -1);
    m_taskId = taskId;
  }

  public Long getTaskId() {
    return m_taskId;
  }

  /**
   * Reads USER_NR from the ORS_TASK row whose TASK_NR matches, so the privilege is judged on the
   * task's user rather than on the task itself. A missing task gives no rows. Other levels return
   * null.
   */
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
            + "FROM    ORS_TASK "
            + "WHERE   TASK_NR=:taskId "
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
            + "FROM    ORS_TASK "
            + "WHERE   TASK_NR=:taskId "
            , this);
      default:
        return null;
    }
  }
}
