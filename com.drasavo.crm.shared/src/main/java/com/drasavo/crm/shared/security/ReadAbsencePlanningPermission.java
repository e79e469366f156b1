/*
 * Checks whether the current user may read a person's absence planning. For the own and own-unit
 * levels, the person number is passed to the user privilege function in a select from DUAL. The
 * :personNr bind resolves through getPersonNr, which is null for the wildcard instance.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadAbsencePlanningPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadAbsencePlanningPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  public ReadAbsencePlanningPermission() {
    // "ReadAbsencePlanning.*" stands for every person.
    super("ReadAbsencePlanning.*", -1);
  }

  public ReadAbsencePlanningPermission(Long personNr) {
    // A null number gives "ReadAbsencePlanning.null".
    super("ReadAbsencePlanning." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * Each handled level runs one query. Any other level returns null.
   */
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      default:
        return null;
    }
  }
}
