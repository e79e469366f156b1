/*
 * Person-scoped interest read permission whose name carries the person number. For LEVEL_OWN and
 * LEVEL_OWN_OE, execCheckLevelData asks ORS_UTIL.PERSON_PRIV through a select on DUAL. That select
 * binds :personNr from this object's getter.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadInterestPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadInterestPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_personNr;

  /**
   * Wildcard form "ReadInterest.*"; m_personNr remains null, which the SQL receives as the person
   * bind.
   */
  public ReadInterestPermission() {
    super("ReadInterest.*", -1);
  }

  /**
   * For example, personNr 5 yields the name "ReadInterest.5".
   */
  public ReadInterestPermission(Long personNr) {
    super("ReadInterest." + personNr, -1);
    this.m_personNr = personNr;
  }

  public Long getPersonNr() {
    return this.m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    // Any other level skips the query and returns null.
    return null;
  }
}
