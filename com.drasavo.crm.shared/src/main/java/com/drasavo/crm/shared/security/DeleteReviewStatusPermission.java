/*
 * Checks whether the current user may delete a review status tied to a person. For the own and
 * own-unit levels, it asks the person privilege function in the database. The person number is
 * bound as :personNr through getPersonNr, so an instance from the no-argument constructor binds
 * null there.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteReviewStatusPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteReviewStatusPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  public DeleteReviewStatusPermission() {
    // The wildcard name stands for every person.
    super("DeleteReviewStatus.*", -1);
  }

  public DeleteReviewStatusPermission(Long personNr) {
    // A null person number gives the name "DeleteReviewStatus.null".
    super("DeleteReviewStatus." + personNr, -1);
    m_personNr = personNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * Each of the two handled levels runs a single-row select from DUAL. Any other level returns
   * null without a query.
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
