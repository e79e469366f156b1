/*
 * Grants the UpdateCompanyType right, optionally tied to one project number. For LEVEL_OWN and
 * LEVEL_OWN_OE it asks ORS_UTIL.PROJECT_PRIV whether the current user holds that level for the
 * project; any other level returns null without a query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * permission: UpdateCompanyType.projectNr
 */
public class UpdateCompanyTypePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCompanyTypePermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_projectNr;

  public UpdateCompanyTypePermission() {
    super("UpdateCompanyType.*", -1);
  }

  /**
   * 7 yields "UpdateCompanyType.7"; the no-argument form uses the "*" wildcard and leaves
   * m_projectNr null.
   */
  public UpdateCompanyTypePermission(Long projectNr) {
    super("UpdateCompanyType." + projectNr + "", -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The :projectNr bind is read from getProjectNr, so the getter name and the bind name must
      // stay in step.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else {
      return null;
    }
  }
}
