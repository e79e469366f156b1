/*
 * Action-scoped permission named "DeleteAction." plus an action id, or "DeleteAction.*" without
 * one; its level check reads the row's USER_NR from ORS_ACTION and passes it to ORS_UTIL.USER_PRIV
 * with the requested level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteActionPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteActionPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_actionId;

  public DeleteActionPermission() {
    super("DeleteAction.*", -1);
  }

  public DeleteActionPermission(java.lang.Long actionId) {
    super("DeleteAction." + actionId, -1);
    m_actionId = actionId;
  }

  public java.lang.Long getActionId() {
    return m_actionId;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // If no ORS_ACTION row has ACTION_NR equal to :actionId, the select returns no rows; the
      // same holds when m_actionId is null, since an SQL equality with null never matches.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) FROM    ORS_ACTION WHERE   ACTION_NR=:actionId ", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) FROM    ORS_ACTION WHERE   ACTION_NR=:actionId ", new Object[] { this });
    }
    // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null.
    return (Object[][]) null;
  }

}
