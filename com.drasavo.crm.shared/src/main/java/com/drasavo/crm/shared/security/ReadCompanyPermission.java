/*
 * Permission to read companies, either one company whose number is part of the name or all
 * companies through the wildcard name. At check time, execCheckLevelData passes the company number
 * and the required level to the database function ORS_UTIL.COMPANY_PRIV.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadCompanyPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCompanyPermission.class);
  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  public ReadCompanyPermission() {
    super("ReadCompany.*", -1);
  }

  /**
   * The name is built by string concatenation, so 42L gives "ReadCompany.42" and a null number
   * gives "ReadCompany.null".
   */
  public ReadCompanyPermission(Long companyNr) {
    super("ReadCompany." + companyNr, -1);
    m_companyNr = companyNr;
  }

  /**
   * The :companyId bind reads this getter, not the field, so its name must stay in step with both
   * queries.
   */
  public Long getCompanyId() {
    return m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    // Level 10 asks the database for own-scope access and level 20 for own-unit scope; this object
    // is the bind source for :companyId and the other binds.
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyId, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyId, :userNr, :organisationUid) "
          + "FROM    DUAL", this);
    }
    // Any other level gets null from this method.
    return null;
  }
}
