package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update campaign, decided per item by the row level check on campaignKey.
 */
public class UpdateCampaignPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CampaignKey m_campaignKey;

  public UpdateCampaignPermission(CampaignKey campaignKey) {
    super("UpdateCampaignPermission", null);
    m_campaignKey = campaignKey;
  }

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }
}
