/*
 * Distributor-scoped permission named "DeleteDistributor." plus a distributor id, or
 * "DeleteDistributor.*" without one; execCheckLevelData selects the row's USER_NR from
 * ORS_DISTRIBUTOR and evaluates ORS_UTIL.USER_PRIV on it for LEVEL_OWN and LEVEL_OWN_OE.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteDistributorPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteDistributorPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_distributorId;

  public DeleteDistributorPermission() {
    super("DeleteDistributor.*", -1);
  }

  public DeleteDistributorPermission(java.lang.Long distributorId) {
    super("DeleteDistributor." + distributorId, -1);
    // The id is kept so getDistributorId can supply :distributorId when this object is the bind
    // base.
    m_distributorId = distributorId;
  }

  public java.lang.Long getDistributorId() {
    return m_distributorId;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // Filters DISTRIBUTOR_NR by :distributorId; no matching row, or a null id, gives an empty
      // result.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) FROM    ORS_DISTRIBUTOR WHERE   DISTRIBUTOR_NR=:distributorId ", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) FROM    ORS_DISTRIBUTOR WHERE   DISTRIBUTOR_NR=:distributorId ", new Object[] { this });
    }
    // Other levels get null.
    return (Object[][]) null;
  }

}
