/*
 * Permission to read distributors, decided by the user recorded on the distributor.
 * execCheckLevelData reads USER_NR from the ORS_DISTRIBUTOR row for the distributor id and passes
 * it with the required level to ORS_UTIL.USER_PRIV.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadDistributorPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadDistributorPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_distributorId;

  public ReadDistributorPermission() {
    super("ReadDistributor.*", -1);
  }

  public ReadDistributorPermission(Long distributorId) {
    super("ReadDistributor." + distributorId, -1);
    m_distributorId = distributorId;
  }

  /**
   * Read as the :distributorId bind and matched against DISTRIBUTOR_NR.
   */
  public Long getDistributorId() {
    return m_distributorId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // If no distributor row matches, the query returns no rows. Levels other than these two return
    // null.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_DISTRIBUTOR "
          + "WHERE   DISTRIBUTOR_NR=:distributorId ", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) "
          + "FROM    ORS_DISTRIBUTOR "
          + "WHERE   DISTRIBUTOR_NR=:distributorId ", this);
    }
    return null;
  }

}
