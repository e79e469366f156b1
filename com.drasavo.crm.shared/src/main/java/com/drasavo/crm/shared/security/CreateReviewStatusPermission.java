/*
 * Person-scoped review-status create permission checked through ORS_UTIL.PERSON_PRIV for the own
 * and own-organisation-unit levels. The numbered constructor stores the person so SQL.select can
 * bind :personNr from this object via getPersonNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateReviewStatusPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateReviewStatusPermission.class);
  private static final long serialVersionUID = 1;

  private Long m_personNr;

  public CreateReviewStatusPermission() {
    // Wildcard name CreateReviewStatus.*, and the person number stays null.
    super("CreateReviewStatus.*", -1);
  }

  public CreateReviewStatusPermission(Long personNr) {
    // Person 15 gives CreateReviewStatus.15, and null gives CreateReviewStatus.null.
    super("CreateReviewStatus." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PERSON_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :personNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    // Levels other than LEVEL_OWN and LEVEL_OWN_OE return null without querying.
    return null;
  }

}
