package com.drasavo.crm.shared.security;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.common.sql.SQL;

/**
 * Per-project permission; levels pass the project id to PROJECT_PRIV.
 */
public class UpdateProjectPermission extends BasicCrmPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateProjectPermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectId;

  public UpdateProjectPermission() {
    // Wildcard form leaves the project id null.
    super("UpdateProject.*", -1);
  }

  public UpdateProjectPermission(Long projectId) {
    super("UpdateProject." + projectId, -1);
    m_projectId = projectId;
  }

  public Long getProjectId() {
    return m_projectId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == 10) {
      // DUAL gives one row even for a null or unknown id.
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else if (requiredLevel == 20) {
      return SQL.select("SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectId, :userNr, :organisationUid) " +
                        "FROM    DUAL",
          this);
    }
    else {
      // Levels other than 10 and 20 return null.
      return null;
    }
  }

}
