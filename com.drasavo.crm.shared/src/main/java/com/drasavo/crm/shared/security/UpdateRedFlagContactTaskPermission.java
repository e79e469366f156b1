/*
 * Guards updates of red-flag contact tasks for one project number, or for all of them through the
 * ".*" name. For the two own-levels, it calls ORS_UTIL.PROJECT_PRIV with the stored project number
 * through a one-row SELECT from DUAL. The binds :projectNr, :userNr and :organisationUid come from
 * this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateRedFlagContactTaskPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateRedFlagContactTaskPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectNr;

  public UpdateRedFlagContactTaskPermission() {
    super("UpdateRedFlagContactTask.*", -1);
  }

  /**
   * Project 5 gives the name "UpdateRedFlagContactTask.5". The number is kept for the :projectNr
   * bind.
   */
  public UpdateRedFlagContactTaskPermission(Long projectNr) {
    super("UpdateRedFlagContactTask." + projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The project number goes straight into PROJECT_PRIV, and the single DUAL row carries the
      // result.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Every level other than LEVEL_OWN and LEVEL_OWN_OE returns null.
      return null;
    }
  }
}
