/*
 * Permission to read create-document projects, keyed by their id. execCheckLevelData passes that
 * id and the required level to ORS_UTIL.PROJECT_PRIV together with the :userNr and
 * :organisationUid binds, selecting from DUAL.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadCreateDocumentProjectPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCreateDocumentProjectPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_createDocumentProjectId;

  public ReadCreateDocumentProjectPermission() {
    super("ReadCreateDocumentProject.*", -1);
  }

  public ReadCreateDocumentProjectPermission(Long createDocumentProjectId) {
    super("ReadCreateDocumentProject." + createDocumentProjectId, -1);
    m_createDocumentProjectId = createDocumentProjectId;
  }

  /**
   * This getter supplies :createDocumentProjectId, so the getter name and the bind name in both
   * queries must match.
   */
  public Long getCreateDocumentProjectId() {
    return m_createDocumentProjectId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // The two branches differ only in the level constant. Other levels fall through to null.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :createDocumentProjectId, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :createDocumentProjectId, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    return null;
  }
}
