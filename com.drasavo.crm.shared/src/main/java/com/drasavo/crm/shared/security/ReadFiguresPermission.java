/*
 * Company-scoped read permission whose name carries the company number, with a level check
 * answered by the database. For the own and own-organisation-unit levels, execCheckLevelData runs
 * a one-row query on DUAL through ORS_UTIL.COMPANY_PRIV. The query binds :companyNr from this
 * object's getter.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadFiguresPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadFiguresPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  /**
   * Wildcard form: the name ends in ".*" and m_companyNr stays null, so the :companyNr bind
   * receives null.
   */
  public ReadFiguresPermission() {
    super("ReadFigures.*", -1);
  }

  /**
   * Example: companyNr 42 gives the name "ReadFigures.42"; a null argument gives
   * "ReadFigures.null" through string concatenation.
   */
  public ReadFiguresPermission(Long companyNr) {
    super("ReadFigures." + companyNr, -1);
    this.m_companyNr = companyNr;
  }

  public Long getCompanyNr() {
    return this.m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyNr, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyNr, :userNr, :organisationUid)"
          + " FROM    DUAL", new Object[] { this });
    }
    // Any level other than LEVEL_OWN or LEVEL_OWN_OE runs no query and returns null.
    return null;
  }
}
