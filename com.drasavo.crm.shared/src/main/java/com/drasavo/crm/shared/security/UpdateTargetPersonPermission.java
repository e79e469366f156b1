/*
 * Guards updates to a target person, for one person or, through the wildcard name, for all. The
 * level check asks ORS_UTIL.PERSON_PRIV for that person number.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateTargetPersonPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateTargetPersonPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null when built without arguments. It supplies the :personNr bind through getPersonNr.
   */
  private Long m_personNr;

  public UpdateTargetPersonPermission() {
    super("UpdateTargetPerson.*", -1);
  }

  public UpdateTargetPersonPermission(Long personNr) {
    // For person 3 the name is UpdateTargetPerson.3, and a null number gives
    // UpdateTargetPerson.null.
    super("UpdateTargetPerson." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      // One row from DUAL holding the privilege value for LEVEL_OWN. The LEVEL_OWN_OE branch
      // differs only in the level passed.
      data = SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else {
      // Levels other than the two handled ones give null.
      data = null;
    }
    return data;
  }

}
