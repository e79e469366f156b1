/*
 * Function-scoped read permission named after the function id, whose level check runs on the
 * database. For the own and own-organisation-unit levels, execCheckLevelData calls
 * ORS_UTIL.PROJECT_PRIV in a single-row select on DUAL. That select binds :functionId from
 * getFunctionId on this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadFunctionPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadFunctionPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_functionId;

  /**
   * Wildcard variant "ReadFunction.*"; m_functionId is left null and reaches the query as a null
   * bind.
   */
  public ReadFunctionPermission() {
    super("ReadFunction.*", -1);
  }

  /**
   * For example, functionId 7 produces the permission name "ReadFunction.7".
   */
  public ReadFunctionPermission(Long functionId) {
    super("ReadFunction." + functionId, -1);
    this.m_functionId = functionId;
  }

  public Long getFunctionId() {
    return this.m_functionId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :functionId, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :functionId, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    // Levels other than the two handled above get no query and a null result.
    return null;
  }
}
