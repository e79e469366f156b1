/*
 * Permission to read campaigns, either all of them under ReadCampaign.* or one campaign under
 * ReadCampaign.<id>. At the own and own-organisation-unit levels the campaign id goes straight
 * into ORS_UTIL.USER_PRIV as its second argument, queried from DUAL; other levels return null.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ReadCampaignPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCampaignPermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Bound as :campaignId; an id of 42 yields the name ReadCampaign.42, while passing null to the
   * id constructor gives ReadCampaign.null.
   */
  private Long m_campaignId;

  public ReadCampaignPermission() {
    super("ReadCampaign.*", -1);
  }

  public ReadCampaignPermission(Long campaignId) {
    super("ReadCampaign." + campaignId, -1);
    m_campaignId = campaignId;
  }

  public Long getCampaignId() {
    return m_campaignId;
  }

  @Override
  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :campaignId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select(""
          + "SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :campaignId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] {this});
    }
    else {
      return null;
    }
  }
}
