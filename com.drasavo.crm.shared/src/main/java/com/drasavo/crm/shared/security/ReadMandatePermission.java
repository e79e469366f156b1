/*
 * Company-scoped mandate read permission whose name includes the company number, with
 * database-backed level checks. For LEVEL_OWN and LEVEL_OWN_OE, execCheckLevelData selects
 * ORS_UTIL.COMPANY_PRIV from DUAL. The level is passed in, and :companyNr is bound through
 * getCompanyNr on this object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadMandatePermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadMandatePermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  /**
   * Wildcard name "ReadMandate.*"; m_companyNr stays null and is bound as null.
   */
  public ReadMandatePermission() {
    super("ReadMandate.*", -1);
  }

  /**
   * Example: companyNr 8 gives "ReadMandate.8".
   */
  public ReadMandatePermission(Long companyNr) {
    super("ReadMandate." + companyNr, -1);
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
    // Other levels return null with no query.
    return null;
  }
}
