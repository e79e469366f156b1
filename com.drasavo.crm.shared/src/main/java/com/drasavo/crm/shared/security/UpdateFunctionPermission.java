/*
 * Permission for one function id, or named UpdateFunction.* with a null id, whose own and own-OE
 * level data comes from ORS_UTIL.PROJECT_PRIV. The query binds this object, so :functionId is read
 * through getFunctionId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateFunctionPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateFunctionPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_functionId;

  public UpdateFunctionPermission() {
    super("UpdateFunction.*", -1);
  }

  /**
   * The id is appended to the name, so 42L gives UpdateFunction.42 and a null id gives
   * UpdateFunction.null.
   */
  public UpdateFunctionPermission(Long functionId) {
    super("UpdateFunction." + functionId, -1);
    m_functionId = functionId;
  }

  public Long getFunctionId() {
    return m_functionId;
  }

  /**
   * The two branches differ only in the level passed to PROJECT_PRIV. DUAL yields one row, so the
   * result holds one value. Any other level returns null with no query.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if (level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :functionId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if (level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :functionId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
