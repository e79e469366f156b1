/*
 * Permission for one personNr, or named UpdateInterest.* with a null number. Its level data comes
 * from ORS_UTIL.PERSON_PRIV and matches UpdateInteractionPermission apart from the name prefix.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateInterestPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateInterestPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  public UpdateInterestPermission() {
    super("UpdateInterest.*", -1);
  }

  /**
   * As an example, 3L gives UpdateInterest.3, and the stored number feeds :personNr through
   * getPersonNr when this object is bound.
   */
  public UpdateInterestPermission(Long personNr) {
    super("UpdateInterest." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * Queries DUAL for a single PERSON_PRIV value when the requested level is LEVEL_OWN or
   * LEVEL_OWN_OE. Any other level yields null without SQL.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if (level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if (level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
