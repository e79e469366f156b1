/*
 * Person-scoped permission: the constructors name it "CreateWork." plus a person number, or
 * "CreateWork.*" when none is given, and execCheckLevelData answers LEVEL_OWN and LEVEL_OWN_OE
 * checks by selecting ORS_UTIL.USER_PRIV from DUAL.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateWorkPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateWorkPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_personNr;

  public CreateWorkPermission() {
    super("CreateWork.*", -1);
  }

  public CreateWorkPermission(java.lang.Long personNr) {
    // A null personNr yields the name "CreateWork.null" by string concatenation, not the wildcard
    // form.
    super("CreateWork." + personNr, -1);
    m_personNr = personNr;
  }

  public java.lang.Long getPersonNr() {
    return m_personNr;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // Passing this as the bind base lets :personNr resolve through getPersonNr.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    // Other levels return null and run no query.
    return (Object[][]) null;
  }

}
