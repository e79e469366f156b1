/*
 * Represents the right to read one task by id, or all tasks through "ReadTask.*". For LEVEL_OWN
 * and LEVEL_OWN_OE, execCheckLevelData looks up the task's USER_NR in ORS_TASK and passes it to
 * ORS_UTIL.USER_PRIV, so the answer depends on the stored row.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadTaskPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTaskPermission.class);
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Bound as :taskId through getTaskId(); null on the wildcard instance.
   */
  private Long m_taskId;
  
  public ReadTaskPermission() {
    super("ReadTask.*", -1);
  }

  public ReadTaskPermission(Long taskId) {
    super("ReadTask." + taskId, -1);
    m_taskId = taskId;
  }
  
  public Long getTaskId() {
    return m_taskId;
  }
  
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    
    if(requiredLevel == LEVEL_OWN) {
      // Filtered on TASK_NR, so an id with no matching row produces a result with no rows rather
      // than a value.
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) " +
          "FROM    ORS_TASK " +
          "WHERE   TASK_NR=:taskId ", new Object[] {  this });
    }
    else if(requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("" +
          "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) " +
          "FROM    ORS_TASK " +
          "WHERE   TASK_NR=:taskId ", new Object[] {  this });
    }
    // Other levels return null without querying.
    return null;
  }
  
}
