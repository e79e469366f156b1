/*
 * Models the right to create an installed base, either for any company ("CreateInstalledBase.*")
 * or for one company number. For LEVEL_OWN and LEVEL_OWN_OE, execCheckLevelData runs a one-row
 * DUAL query that passes the level, this permission's company number, :userNr and :organisationUid
 * to ORS_UTIL.COMPANY_PRIV. Because this object is the bind source, :companyNr is read through
 * getCompanyNr. Any other level returns null without touching the database.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class CreateInstalledBasePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateInstalledBasePermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Stays null after the no-arg constructor, so :companyNr then binds null.
   */
  private Long m_companyNr;

  public CreateInstalledBasePermission() {
    super("CreateInstalledBase.*", -1);
  }

  public CreateInstalledBasePermission(Long companyNr) {
    super("CreateInstalledBase." + companyNr, -1);
    m_companyNr = companyNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    if (requiredLevel == BasicCrmPermission.LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :companyNr, :userNr, :organisationUid) FROM    DUAL", this);
    }
    return null;

  }
}
