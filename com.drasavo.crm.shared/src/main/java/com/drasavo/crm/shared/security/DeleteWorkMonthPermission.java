/*
 * Checks whether the current user may delete a work month of a person. For the own and own-unit
 * levels, the person number itself is passed to the user privilege function as the second
 * argument. The :personNr bind resolves through getPersonNr, which is null for the wildcard
 * instance.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteWorkMonthPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteWorkMonthPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  public DeleteWorkMonthPermission() {
    // "DeleteWorkMonth.*" stands for every person.
    super("DeleteWorkMonth.*", -1);
  }

  public DeleteWorkMonthPermission(Long personNr) {
    // A null number gives "DeleteWorkMonth.null".
    super("DeleteWorkMonth." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * Both handled levels select one value from DUAL. Other levels return null.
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
