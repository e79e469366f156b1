/*
 * Permission to read alternatives, either in the ReadAlternatives.* form or for one alternatives
 * id. For the own and own-organisation-unit levels it calls ORS_UTIL.PROJECT_PRIV with that id and
 * the current user, selecting from DUAL, and returns null for every other level.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadAlternativesPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadAlternativesPermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Id bound as :alternativesId; null in the ReadAlternatives.* form, and a level query then
   * receives a null id.
   */
  private Long m_alternativesId;

  public ReadAlternativesPermission() {
    super("ReadAlternatives.*", -1);
  }

  public ReadAlternativesPermission(Long alternativesId) {
    super("ReadAlternatives." + alternativesId, -1);
    m_alternativesId = alternativesId;

  }

  public Long getAlternativesId() {
    return m_alternativesId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :alternativesId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :alternativesId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else {
      return null;
    }
  }
}
