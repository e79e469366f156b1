/*
 * Guards updates of action records at two scopes. The no-argument form names the whole class, and
 * the id form names one action and keeps its id for the database check. For LEVEL_OWN or
 * LEVEL_OWN_OE, execCheckLevelData reads the action's USER_NR and passes it to ORS_UTIL.USER_PRIV
 * with the current user and organisation. Every other level gets null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Recht auf UpdateAction (write)
 * 
 */
public class UpdateActionPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateActionPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_actionId;

  /**
   * Alle Aktionen (für Auswahl der gesamten Klasse)
   */
  public UpdateActionPermission() {
    // The class-wide form leaves m_actionId null, so the :actionId bind in execCheckLevelData is
    // null and its WHERE clause matches no row.
    super("UpdateAction.*", -1);
  }

  /**
   * Eigene Aktionen (für einzelne Aktion / Eintrag im Permission Cache)
   */
  public UpdateActionPermission(Long actionId) {
    // Example: an id of 42 gives the name "UpdateAction.42", and a null id gives
    // "UpdateAction.null" by string concatenation.
    super("UpdateAction." + actionId, -1);
    m_actionId = actionId;
  }

  public Long getActionId() {
    return m_actionId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // :actionId is taken from this object through getActionId, so only the id form can find its
      // ORS_ACTION row.
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_ACTION "
          + "WHERE   ACTION_NR=:actionId "
          , new Object[]{this});
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_ACTION "
          + "WHERE   ACTION_NR=:actionId "
          , new Object[]{this});
    }
    // Any level other than the two owner-based ones gets null instead of a query result.
    return null;
  }
}
