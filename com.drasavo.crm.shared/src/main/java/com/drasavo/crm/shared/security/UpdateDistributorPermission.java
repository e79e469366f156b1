/*
 * Grants the right to update a distributor, optionally tied to one distributor id. The level check
 * reads USER_NR from the ORS_DISTRIBUTOR row with that DISTRIBUTOR_NR and asks ORS_UTIL.USER_PRIV
 * whether the current user holds the level relative to that user.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateDistributorPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateDistributorPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_distributorId;

  public UpdateDistributorPermission() {
    super("UpdateDistributor.*", -1);
  }

  public UpdateDistributorPermission(Long distributorId) {
    // 9 yields "UpdateDistributor.9"; the no-argument form uses "*" and leaves the id null.
    super("UpdateDistributor." + distributorId + "", -1);
    m_distributorId = distributorId;
  }

  public Long getDistributorId() {
    return m_distributorId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    if (requiredLevel == LEVEL_OWN) {
      // The :distributorId bind comes from getDistributorId; an unknown id matches no row and
      // yields an empty result.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) " + "FROM    ORS_DISTRIBUTOR " + "WHERE   DISTRIBUTOR_NR=:distributorId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) " + "FROM    ORS_DISTRIBUTOR " + "WHERE   DISTRIBUTOR_NR=:distributorId ", this);
    }
    else {
      // Other levels get no query.
      return null;
    }
  }

}
