/*
 * Guards campaign updates at two scopes. The no-argument form names the whole class, and the id
 * form names one campaign and keeps its id. For LEVEL_OWN or LEVEL_OWN_OE, execCheckLevelData
 * passes the campaign id straight to ORS_UTIL.USER_PRIV without reading a campaign table. Every
 * other level gets null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

/**
 * Recht auf UpdateCampaign (write)
 * 
 */
public class UpdateCampaignPermission extends BasicCrmPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCampaignPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_campaignId;

  /**
   * Alle Kampagnen (für Auswahl der gesamten Klasse)
   */
  public UpdateCampaignPermission() {
    // The class-wide form leaves m_campaignId null, and that null is what :campaignId binds.
    super("UpdateCampaign.*", -1);
  }

  /**
   * Kampagnen (für einzelne Kampagne / Eintrag im Permission Cache)
   */
  public UpdateCampaignPermission(Long campaignId) {
    // Example: campaign 15 gives the name "UpdateCampaign.15".
    super("UpdateCampaign." + campaignId, -1);
    m_campaignId = campaignId;
  }

  public Long getCampaignId() {
    return m_campaignId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // Selecting from DUAL yields exactly one row, so the result holds a single USER_PRIV value
      // even when no campaign with that id exists.
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :campaignId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }
    if (requiredLevel == LEVEL_OWN_OE) {
      // Same as the LEVEL_OWN branch. Only the level argument differs.
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :campaignId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[]{this});
    }
    // Any other level gets null and runs no query.
    return null;
  }
}
