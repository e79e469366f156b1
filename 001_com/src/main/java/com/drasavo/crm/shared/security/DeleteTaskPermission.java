package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Delete permission for a task, checked against the task's owning user.
 */
public class DeleteTaskPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteTaskPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_taskId;

  public DeleteTaskPermission() {
    super("DeleteTask.*", -1);
  }

  public DeleteTaskPermission(Long taskId) {
    // The name embeds the task id, so "DeleteTask.null" results if null is passed.
    super("DeleteTask." + taskId, -1);
    m_taskId = taskId;
  }

  public Long getTaskId() {
    return m_taskId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      // USER_NR comes from ORS_TASK; an unknown task number yields no rows.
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
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null.
      default:
        return null;
    }
  }
}
