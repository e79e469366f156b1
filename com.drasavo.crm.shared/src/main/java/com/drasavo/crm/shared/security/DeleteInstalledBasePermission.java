/*
 * A permission to delete one installed-base entry, where the own-level checks are answered by the
 * database function COMPANY_PRIV. The id passed to the constructor becomes part of the permission
 * name, and getInstalledBaseId exposes it so that the queries can bind :installedBaseId from this
 * object.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteInstalledBasePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteInstalledBasePermission.class);

  private static final long serialVersionUID = 1L;

  private Long m_installedBaseId;

  /**
   * This is the wildcard form, with no id, so m_installedBaseId stays null.
   */
  public DeleteInstalledBasePermission() {
    super("DeleteInstalledBase.*", -1);
  }

  public DeleteInstalledBasePermission(Long installedBaseId) {
    super("DeleteInstalledBase." + installedBaseId, -1);

    m_installedBaseId = installedBaseId;
  }

  public Long getInstalledBaseId() {
    return m_installedBaseId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // The installed-base id itself is passed as the company argument to COMPANY_PRIV; there is
      // no table lookup in between.
      return SQL
          .select(
              "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :installedBaseId, :userNr, :organisationUid) FROM    DUAL",
              this);
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      // This is the same query as above, differing only in the LEVEL_OWN_OE constant spliced into
      // it.
      return SQL
          .select(
              "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :installedBaseId, :userNr, :organisationUid) FROM    DUAL",
              this);
    }
    else {
      // Any level other than the two own-levels gets null instead of rows.
      return null;
    }
  }

}
