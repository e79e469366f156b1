/*
 * User create permission checked through ORS_UTIL.USER_PRIV for the own and own-organisation-unit
 * levels. Its single number is stored as m_param1 and bound as :param1 through getParam1, so
 * renaming the getter would break the bind.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateUserPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateUserPermission.class);
  private static final long serialVersionUID = 1;

  private Long m_param1;

  public CreateUserPermission() {
    // Wildcard name CreateUser.*, and m_param1 stays null.
    super("CreateUser.*", -1);
  }

  public CreateUserPermission(Long param1) {
    // An argument of 8 gives CreateUser.8.
    super("CreateUser." + param1, -1);
    m_param1 = param1;
  }

  public Long getParam1() {
    return m_param1;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }
    // Any other level returns null without a query.
    return null;
  }

}
