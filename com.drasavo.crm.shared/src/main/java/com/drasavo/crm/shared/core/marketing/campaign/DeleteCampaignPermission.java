package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to delete campaign, decided per item by the row level check on campaignKey.
 */
public class DeleteCampaignPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CampaignKey m_campaignKey;

  public DeleteCampaignPermission(CampaignKey campaignKey) {
    super("DeleteCampaignPermission", null);
    m_campaignKey = campaignKey;
  }

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }
}
