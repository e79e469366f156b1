/*
 * Permission to read company types, scoped by project number. execCheckLevelData passes the
 * project number, the level, and the :userNr and :organisationUid binds to ORS_UTIL.PROJECT_PRIV,
 * reading from DUAL.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Leserecht für Firmentypen, limitiert auf Projekt-Ebene
 */
public class ReadCompanyTypePermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCompanyTypePermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_projectNr;

  public ReadCompanyTypePermission() {
    super("ReadCompanyType.*", -1);
  }

  public ReadCompanyTypePermission(Long projectNr) {
    super("ReadCompanyType." + projectNr, -1);
    m_projectNr = projectNr;
  }

  /**
   * This getter supplies the :projectNr bind. After the no-arg constructor it is null, so the
   * queries then pass null.
   */
  public Long getProjectNr() {
    return m_projectNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // The two branches differ only in the level constant passed to PROJECT_PRIV. Any other level
    // falls through to null.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.PROJECT_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :projectNr, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    return null;
  }

}
