/*
 * Models the right to create a project activity person, either for all targets
 * ("CreateProjectActivityPerson.*") or for one param1 value. For LEVEL_OWN and LEVEL_OWN_OE,
 * execCheckLevelData passes param1 as the second argument of ORS_UTIL.USER_PRIV in a one-row DUAL
 * query. That value is bound from getParam1 on this object. Any other level returns null without a
 * query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateProjectActivityPersonPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateProjectActivityPersonPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null after the no-arg constructor, so :param1 then binds null.
   */
  private Long m_param1;

  public CreateProjectActivityPersonPermission() {
    super("CreateProjectActivityPerson.*", -1);
  }

  public CreateProjectActivityPersonPermission(Long param1) {
    super("CreateProjectActivityPerson." + param1, -1);
    m_param1 = param1;
  }

  public Long getParam1() {
    return m_param1;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }
    return null;

  }
}
