/*
 * Person-scoped permission named "CreateYearlyData." plus a person number, or "CreateYearlyData.*"
 * without one; execCheckLevelData runs ORS_UTIL.USER_PRIV over DUAL for LEVEL_OWN and
 * LEVEL_OWN_OE.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateYearlyDataPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateYearlyDataPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_personNr;

  public CreateYearlyDataPermission() {
    // m_personNr stays null here, so a level check on this instance binds :personNr as null.
    super("CreateYearlyData.*", -1);
  }

  public CreateYearlyDataPermission(java.lang.Long personNr) {
    super("CreateYearlyData." + personNr, -1);
    m_personNr = personNr;
  }

  public java.lang.Long getPersonNr() {
    return m_personNr;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // :personNr is read from this object through getPersonNr; the query matches the LEVEL_OWN_OE
      // branch except for the level passed to USER_PRIV.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    // Any other level returns null, so no query runs.
    return (Object[][]) null;
  }

}
