/*
 * Models the right to create a monthly timesheet for customers, either for all targets
 * ("CreateMonthlyTimesheetForCustomers.*") or for one param1 value. Checks for LEVEL_OWN and
 * LEVEL_OWN_OE run a one-row DUAL query that calls ORS_UTIL.PROJECT_PRIV with the level, param1,
 * :userNr and :organisationUid. This object is the bind source, so :param1 resolves through
 * getParam1, and renaming that getter would break the bind. Other levels return null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateMonthlyTimesheetForCustomersPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateMonthlyTimesheetForCustomersPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_param1;

  public CreateMonthlyTimesheetForCustomersPermission() {
    super("CreateMonthlyTimesheetForCustomers.*", -1);
  }

  public CreateMonthlyTimesheetForCustomersPermission(Long param1) {
    super("CreateMonthlyTimesheetForCustomers." + param1, -1);
    m_param1 = param1;
  }

  public Long getParam1() {
    return m_param1;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :param1, :userNr, :organisationUid) FROM    DUAL", this);
    }
    return null;

  }
}
