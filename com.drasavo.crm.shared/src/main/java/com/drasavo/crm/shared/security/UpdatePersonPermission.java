/*
 * Guards updates to one person by id, or to all persons through the ".*" name. One query serves
 * both own-levels: it joins the person to their company and picks the privilege function from that
 * company's INTERN flag. Unlike the other level checks, it binds values through explicit NVPair
 * arguments instead of passing this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdatePersonPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdatePersonPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personId;

  public UpdatePersonPermission() {
    super("UpdatePerson.*", -1);
  }

  public UpdatePersonPermission(Long personId) {
    super("UpdatePerson." + personId, -1);
    m_personId = personId;
  }

  public Long getPersonId() {
    return m_personId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Both own-levels share one statement, and the requested level is bound as :level instead of
    // being written as a separate branch per level.
    if (requiredLevel == LEVEL_OWN ||
        requiredLevel == LEVEL_OWN_OE) {
      // DECODE chooses the function: if C.INTERN is 1, USER_PRIV is checked on the person's own
      // PERSON_NR; otherwise COMPANY_PRIV is checked on the person's COMPANY_NR. A person with no
      // matching company row drops out of the join and yields no rows.
      return SQL.select("SELECT  DECODE(C.INTERN, 1, " +
                        "                 ORS_UTIL.USER_PRIV(:level, P.PERSON_NR, :userNr, :organisationUid)," +
                        "                 ORS_UTIL.COMPANY_PRIV(:level, P.COMPANY_NR, :userNr, :organisationUid)) " +
                        "FROM    ORS_PERSON P, ORS_COMPANY C " +
                        "WHERE   P.COMPANY_NR=C.COMPANY_NR " +
                        "AND     P.PERSON_NR=:personId ",
          new NVPair("personId", m_personId),
          new NVPair("level", requiredLevel));
    }
    else {
      // Levels outside LEVEL_OWN and LEVEL_OWN_OE get null and no query.
      return null;
    }
  }

}
