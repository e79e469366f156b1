/*
 * Checks whether the current user may delete a target person. For the own and own-unit levels, the
 * person number is handed to the person privilege function in the database. The :personNr bind
 * resolves through getPersonNr, which returns null for the wildcard instance.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteTargetPersonPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteTargetPersonPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  public DeleteTargetPersonPermission() {
    // "DeleteTargetPerson.*" stands for all persons.
    super("DeleteTargetPerson.*", -1);
  }

  public DeleteTargetPersonPermission(Long personNr) {
    // Null gives the name "DeleteTargetPerson.null".
    super("DeleteTargetPerson." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * Each handled level runs one select from DUAL. Other levels return null and touch no database.
   */
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        return SQL.select(""
            + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      default:
        return null;
    }
  }
}
