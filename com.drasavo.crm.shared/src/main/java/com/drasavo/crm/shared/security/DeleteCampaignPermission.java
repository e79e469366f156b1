/*
 * Campaign-scoped permission named "DeleteCampaign." plus a campaign id, or "DeleteCampaign.*"
 * without one; execCheckLevelData passes :campaignId straight into ORS_UTIL.USER_PRIV, selected
 * from DUAL, for LEVEL_OWN and LEVEL_OWN_OE.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class DeleteCampaignPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCampaignPermission.class);

  private static final long serialVersionUID = 1L;

  private java.lang.Long m_campaignId;

  public DeleteCampaignPermission() {
    super("DeleteCampaign.*", -1);
  }

  public DeleteCampaignPermission(java.lang.Long campaignId) {
    super("DeleteCampaign." + campaignId, -1);
    m_campaignId = campaignId;
  }

  public java.lang.Long getCampaignId() {
    return m_campaignId;
  }

  public Object[][] execCheckLevelData(int requiredLevel) throws ProcessingException {
    if (requiredLevel == LEVEL_OWN) {
      // :campaignId resolves through getCampaignId on this; no table is read, so the id reaches
      // the function directly instead of a USER_NR looked up from a row.
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :campaignId, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    else if (requiredLevel == LEVEL_OWN_OE) {
      return SQL.select("SELECT  ORS_UTIL.USER_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :campaignId, :userNr, :organisationUid) FROM    DUAL", new Object[] { this });
    }
    // Other levels yield null.
    return (Object[][]) null;
  }

}
