package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * A distributor is checked through the user recorded on its ORS_DISTRIBUTOR row.
 */
public class UpdateDistributorPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateDistributorPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_distributorId;

  public UpdateDistributorPermission() {
    super("UpdateDistributor.*", -1);
  }

  public UpdateDistributorPermission(Long distributorId) {
    // A null distributorId gives the name "UpdateDistributor.null".
    super("UpdateDistributor." + distributorId + "", -1);
    m_distributorId = distributorId;
  }

  public Long getDistributorId() {
    return m_distributorId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {

    if (requiredLevel == 10) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), USER_NR, :userNr, :organisationUid) " + "FROM    ORS_DISTRIBUTOR " + "WHERE   DISTRIBUTOR_NR=:distributorId ", this);
    }
    else if (requiredLevel == 20) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), USER_NR, :userNr, :organisationUid) " + "FROM    ORS_DISTRIBUTOR " + "WHERE   DISTRIBUTOR_NR=:distributorId ", this);
    }
    else {
      return null;
    }
  }

}
