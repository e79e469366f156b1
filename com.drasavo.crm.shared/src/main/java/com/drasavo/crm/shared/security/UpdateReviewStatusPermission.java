/*
 * Guards updates to a person's review status, for one person or, with the wildcard name, for all.
 * The level check asks ORS_UTIL.PERSON_PRIV for that person.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateReviewStatusPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateReviewStatusPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null in the wildcard instance. The :personNr bind reads it through getPersonNr.
   */
  private Long m_personNr;

  public UpdateReviewStatusPermission() {
    super("UpdateReviewStatus.*", -1);
  }

  public UpdateReviewStatusPermission(Long personNr) {
    // Person 5 gives the name UpdateReviewStatus.5, while a null number gives
    // UpdateReviewStatus.null.
    super("UpdateReviewStatus." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      // DUAL has one row, so each branch returns a single row holding the function's value for the
      // requested level.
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
      // Levels outside LEVEL_OWN and LEVEL_OWN_OE produce null instead of a result array.
      data = null;
    }
    return data;
  }

}
