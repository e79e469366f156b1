/*
 * Permission for one installedBaseId, or named UpdateInstalledBase.* with a null id, checked
 * through ORS_UTIL.COMPANY_PRIV with that id as the second argument. Binding this object supplies
 * :installedBaseId from getInstalledBaseId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateInstalledBasePermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateInstalledBasePermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_installedBaseId;

  public UpdateInstalledBasePermission() {
    super("UpdateInstalledBase.*", -1);
  }

  /**
   * As an example, 15L becomes UpdateInstalledBase.15, while passing null yields
   * UpdateInstalledBase.null and a null bind.
   */
  public UpdateInstalledBasePermission(Long installedBaseId) {
    super("UpdateInstalledBase." + installedBaseId, -1);
    m_installedBaseId = installedBaseId;
  }

  public Long getInstalledBaseId() {
    return m_installedBaseId;
  }

  /**
   * For LEVEL_OWN or LEVEL_OWN_OE, selects one COMPANY_PRIV value from DUAL with the matching
   * level. Every other level returns null before any SQL runs.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if (level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :installedBaseId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if (level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :installedBaseId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
