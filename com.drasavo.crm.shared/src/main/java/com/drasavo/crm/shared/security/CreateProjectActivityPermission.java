/*
 * Models the right to create a project activity, either for any project
 * ("CreateProjectActivity.*") or for one project number. For LEVEL_OWN and LEVEL_OWN_OE,
 * execCheckLevelData runs a one-row DUAL query that calls ORS_UTIL.PROJECT_PRIV with the level,
 * projectNr, :userNr and :organisationUid. Because this object is the bind source, :projectNr
 * resolves through getProjectNr. Other levels return null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateProjectActivityPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateProjectActivityPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null after the no-arg constructor, so the level query then binds a null project number.
   */
  private Long m_projectNr;

  public CreateProjectActivityPermission() {
    super("CreateProjectActivity.*", -1);
  }

  public CreateProjectActivityPermission(Long projectNr) {
    super("CreateProjectActivity." + projectNr, -1);
    m_projectNr = projectNr;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    return null;

  }
}
