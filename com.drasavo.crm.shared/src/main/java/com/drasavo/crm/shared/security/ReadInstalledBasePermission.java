/*
 * Read permission for one installed-base record, whose name embeds the record id. Its level check
 * derives the company from that record. For LEVEL_OWN and LEVEL_OWN_OE, execCheckLevelData reads
 * ORS_INSTALLED_BASE where INSTALLED_BASE_NR equals :installedBaseId, then passes that row's
 * COMPANY_NR to ORS_UTIL.COMPANY_PRIV. Access to an installed base thus follows the privileges on
 * its owning company.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadInstalledBasePermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadInstalledBasePermission.class);

  private static final long serialVersionUID = 1L;
  private Long m_installedBaseId;

  /**
   * Wildcard name "ReadInstalledBase.*"; with a null id the WHERE clause compares against null and
   * matches no record.
   */
  public ReadInstalledBasePermission() {
    super("ReadInstalledBase.*", -1);
  }

  /**
   * Example: id 300 gives "ReadInstalledBase.300" and filters the query to INSTALLED_BASE_NR 300.
   */
  public ReadInstalledBasePermission(Long installedBaseId) {
    super("ReadInstalledBase." + installedBaseId, -1);
    this.m_installedBaseId = installedBaseId;
  }

  public Long getInstalledBaseId() {
    return this.m_installedBaseId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), COMPANY_NR, :userNr, :organisationUid)"
          + " FROM    ORS_INSTALLED_BASE "
          + "WHERE   INSTALLED_BASE_NR=:installedBaseId ", new Object[] { this });
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  "
          + "ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), COMPANY_NR, :userNr, :organisationUid)"
          + " FROM    ORS_INSTALLED_BASE "
          + "WHERE   INSTALLED_BASE_NR=:installedBaseId ", new Object[] { this });
    }
    // Any other level returns null without a query.
    return null;
  }
}
