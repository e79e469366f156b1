/*
 * Checks whether the current user may delete yearly data. For the own and own-unit levels, the
 * yearly data id is passed directly as the second argument of the user privilege function,
 * selected from DUAL. The :yearlyDataId bind resolves through getYearlyDataId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteYearlyDataPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteYearlyDataPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_yearlyDataId;

  public DeleteYearlyDataPermission() {
    // "DeleteYearlyData.*" covers every record.
    super("DeleteYearlyData.*", -1);
  }

  public DeleteYearlyDataPermission(Long yearlyDataId) {
    // A null id gives "DeleteYearlyData.null".
    super("DeleteYearlyData." + yearlyDataId, -1);
    m_yearlyDataId = yearlyDataId;
  }

  public Long getYearlyDataId() {
    return m_yearlyDataId;
  }

  /**
   * Only LEVEL_OWN and LEVEL_OWN_OE run a query. Every other level returns null.
   */
  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    switch (requiredLevel) {
      case LEVEL_OWN:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :yearlyDataId, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      case LEVEL_OWN_OE:
        return SQL.select(""
            + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :yearlyDataId, :userNr, :organisationUid) "
            + "FROM    DUAL"
            , this);
      default:
        return null;
    }
  }
}
