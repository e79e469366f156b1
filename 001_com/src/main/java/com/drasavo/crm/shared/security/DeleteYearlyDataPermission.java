package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Delete permission for yearly data; the id itself is passed to USER_PRIV.
 */
public class DeleteYearlyDataPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteYearlyDataPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_yearlyDataId;

  public DeleteYearlyDataPermission() {
    // Wildcard form; m_yearlyDataId stays null.
    super("DeleteYearlyData.*", -1);
  }

  public DeleteYearlyDataPermission(Long yearlyDataId) {
    super("DeleteYearlyData." + yearlyDataId, -1);
    m_yearlyDataId = yearlyDataId;
  }

  public Long getYearlyDataId() {
    return m_yearlyDataId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        // Yearly data id is bound as the user argument of USER_PRIV, from DUAL.
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :yearlyDataId, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :yearlyDataId, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      // Other levels return null.
      default:
        return null;
    }
  }
}
