/*
 * A permission to delete interests of one person. The own-level checks run PERSON_PRIV in the
 * database, binding :personNr from this object via getPersonNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteInterestPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteInterestPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  /**
   * Wildcard form with no person, leaving m_personNr null.
   */
  public DeleteInterestPermission() {
    super("DeleteInterest.*", -1);
  }

  /**
   * The person number is appended to the name; for example 42 gives DeleteInterest.42.
   */
  public DeleteInterestPermission(Long personNr) {
    super("DeleteInterest." + personNr, -1);

    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL
          .select(
              "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL",
              this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      // This is the same query as the LEVEL_OWN branch, with LEVEL_OWN_OE spliced in instead.
      return SQL
          .select(
              "SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL",
              this);
    }
    else {
      // Any other level gets null instead of rows.
      return null;
    }
  }

}
