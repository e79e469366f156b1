/*
 * A permission to delete one person. The own-level checks pick the privilege function by the
 * INTERN flag of the person's company, and both own-levels share a single query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeletePersonPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeletePersonPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personId;

  public DeletePersonPermission() {
    super("DeletePerson.*", -1);
  }

  /**
   * The person id is appended to the name; for example 42 gives DeletePerson.42.
   */
  public DeletePersonPermission(Long personId) {
    super("DeletePerson." + personId, -1);

    m_personId = personId;
  }

  public Long getPersonId() {
    return m_personId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Here the level is bound as an ordinary value, for example LEVEL_OWN passed as :level, rather
    // than spliced into the query as a constant name. Both functions receive that same level.
    if (requiredLevel == LEVEL_OWN || requiredLevel == LEVEL_OWN_OE) {
      // internal persons are checked as users, external ones through their company
      return SQL
          .select(
              "SELECT  DECODE(C.INTERN, 1,                  ORS_UTIL.USER_PRIV(:level, P.PERSON_NR, :userNr, :organisationUid),                 ORS_UTIL.COMPANY_PRIV(:level, P.COMPANY_NR, :userNr, :organisationUid)) FROM    ORS_PERSON P, ORS_COMPANY C WHERE   P.COMPANY_NR=C.COMPANY_NR AND     P.PERSON_NR=:personId ",
              new NVPair("personId", m_personId),
              new NVPair("level", Integer.valueOf(requiredLevel)));
    }
    else {
      // Any other level returns null instead of rows.
      return null;
    }
  }

}
