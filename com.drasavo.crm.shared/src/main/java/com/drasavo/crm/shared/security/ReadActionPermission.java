/*
 * Permission to read actions, either in the general ReadAction.* form or for one action number.
 * For the own and own-organisation-unit levels it reads the action's USER_NR from ORS_ACTION and
 * asks ORS_UTIL.USER_PRIV to rate the current user against that owner.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadActionPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadActionPermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Action number bound into the queries as :actionId; stays null in the ReadAction.* form.
   */
  private Long m_actionId;

  public ReadActionPermission() {
    super("ReadAction.*", -1);
  }

  public ReadActionPermission(Long actionId) {
    super("ReadAction." + actionId, -1);
    m_actionId = actionId;
  }

  public Long getActionId() {
    return m_actionId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Only the two own-scoped levels look up the action row; every other level returns null.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_ACTION "
          + "WHERE   ACTION_NR=:actionId "
          , new Object[] {this});
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_ACTION "
          + "WHERE   ACTION_NR=:actionId "
          , new Object[] {this});
    }
    else {
      return null;
    }
  }
}
