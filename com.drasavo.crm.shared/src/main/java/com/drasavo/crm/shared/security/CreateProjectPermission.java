/*
 * Models the right to create a project, either for any target ("CreateProject.*") or for one
 * project manager number. For LEVEL_OWN and LEVEL_OWN_OE, execCheckLevelData calls
 * ORS_UTIL.PROJECT_PRIV in a one-row DUAL query. The project manager number, read through
 * getProjectManagerNr, goes in as the function's second argument, next to :userNr and
 * :organisationUid. Other levels return null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateProjectPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateProjectPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null after the no-arg constructor, so :projectManagerNr then binds null.
   */
  private Long m_projectManagerNr;

  public CreateProjectPermission() {
    super("CreateProject.*", -1);
  }

  public CreateProjectPermission(Long projectManagerNr) {
    super("CreateProject." + projectManagerNr, -1);
    m_projectManagerNr = projectManagerNr;
  }

  public Long getProjectManagerNr() {
    return m_projectManagerNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectManagerNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectManagerNr, :userNr, :organisationUid) FROM    DUAL", this);
    }

    return null;

  }
}
