/*
 * Project-scoped red-flag create permission checked through ORS_UTIL.PROJECT_PRIV for the own and
 * own-organisation-unit levels. The numbered constructor stores the project so SQL.select can bind
 * :projectNr from this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateRedFlagPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateRedFlagPermission.class);
  private static final long serialVersionUID = 1;

  private Long m_projectNr;

  public CreateRedFlagPermission() {
    // Wildcard name CreateRedFlag.*, with no project number stored.
    super("CreateRedFlag.*", -1);
  }

  public CreateRedFlagPermission(Long projectNr) {
    // Project 7 gives CreateRedFlag.7, and null gives CreateRedFlag.null.
    super("CreateRedFlag." + projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    // Any other level returns null without a query.
    return null;
  }

}
