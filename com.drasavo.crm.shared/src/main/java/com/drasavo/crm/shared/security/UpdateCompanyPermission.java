/*
 * Grants the right to update a company, optionally tied to one company number. For LEVEL_OWN and
 * LEVEL_OWN_OE it asks the database function ORS_UTIL.COMPANY_PRIV whether the current user holds
 * that level for the company.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateCompanyPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCompanyPermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  public UpdateCompanyPermission() {
    super("UpdateCompany.*", -1);
  }

  public UpdateCompanyPermission(Long companyNr) {
    // The name embeds the number, so 42 gives "UpdateCompany.42" and a null number gives
    // "UpdateCompany.null".
    super("UpdateCompany." + companyNr + "", -1);
    m_companyNr = companyNr;
  }

  public Long getCompanyId() {
    return m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The :companyId bind is read from this object's getCompanyId, so the getter name must match
      // the bind name.
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyId, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyId, :userNr, :organisationUid) FROM    DUAL", this);
    }
    else {
      // Levels other than the two above get no query and yield null.
      return null;
    }
  }

}
