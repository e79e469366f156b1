/*
 * Project-scoped create permission checked through ORS_UTIL.PROJECT_PRIV for the own and
 * own-organisation-unit levels. The numbered constructor stores the project so SQL.select can bind
 * :projectNr from this object through getProjectNr.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateProjectProductPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateProjectProductPermission.class);
  private static final long serialVersionUID = 1;

  private Long m_projectNr;

  public CreateProjectProductPermission() {
    // Wildcard name ending in .*, with the project number left null.
    super("CreateProjectProduct.*", -1);
  }

  public CreateProjectProductPermission(Long projectNr) {
    // Project 42 gives the name CreateProjectProduct.42, and a null argument gives
    // CreateProjectProduct.null.
    super("CreateProjectProduct." + projectNr, -1);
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
    // Any level other than LEVEL_OWN or LEVEL_OWN_OE returns null without running a query.
    return null;
  }

}
