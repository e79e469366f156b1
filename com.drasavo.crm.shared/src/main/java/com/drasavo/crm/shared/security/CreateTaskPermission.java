/*
 * Person-scoped task create permission checked through ORS_UTIL.USER_PRIV, not PERSON_PRIV, for
 * the own and own-organisation-unit levels. The numbered constructor stores the person so
 * SQL.select binds :personNr from this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateTaskPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateTaskPermission.class);
  private static final long serialVersionUID = 1;

  private Long m_personNr;

  public CreateTaskPermission() {
    // Wildcard name CreateTask.*, and the person number stays null.
    super("CreateTask.*", -1);
  }

  public CreateTaskPermission(Long personNr) {
    // Person 9 gives CreateTask.9, and null gives CreateTask.null.
    super("CreateTask." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    // Any other level returns null without a query.
    return null;
  }

}
