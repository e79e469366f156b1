/*
 * Represents the right to update a project's red flag, either for one project or, through the
 * wildcard name, for all of them. Level checks on that right are answered by calling the database
 * function ORS_UTIL.PROJECT_PRIV.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateRedFlagPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateRedFlagPermission.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null when built by the no-argument constructor. The :projectNr bind in the queries is read
   * through getProjectNr.
   */
  private Long m_projectNr;

  public UpdateRedFlagPermission() {
    super("UpdateRedFlag.*", -1);
  }

  public UpdateRedFlagPermission(Long projectNr) {
    // A null project number gives the name UpdateRedFlag.null, because Java string concatenation
    // prints null as text.
    super("UpdateRedFlag." + projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    Object[][] data;
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      data = SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , this);
    }
    else {
      // Levels other than LEVEL_OWN and LEVEL_OWN_OE run no query and return null.
      data = null;
    }
    return data;
  }

}
