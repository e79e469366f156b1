/*
 * Guards updates to one project by id, or to all projects through the ".*" name. For the two
 * own-levels, it calls ORS_UTIL.PROJECT_PRIV with the stored project id, through a one-row SELECT
 * from DUAL. The :projectId, :userNr and :organisationUid binds are resolved from this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateProjectPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateProjectPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectId;

  public UpdateProjectPermission() {
    super("UpdateProject.*", -1);
  }

  /**
   * Project 88 gives the name "UpdateProject.88". The id is kept for the :projectId bind.
   */
  public UpdateProjectPermission(Long projectId) {
    super("UpdateProject." + projectId, -1);
    m_projectId = projectId;
  }

  public Long getProjectId() {
    return m_projectId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The project id is passed straight to PROJECT_PRIV, so the result is the single value on
      // the DUAL row.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Any level other than LEVEL_OWN or LEVEL_OWN_OE returns null.
      return null;
    }
  }

}
