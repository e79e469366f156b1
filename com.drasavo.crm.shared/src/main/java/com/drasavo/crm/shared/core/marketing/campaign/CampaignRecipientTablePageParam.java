package com.drasavo.crm.shared.core.marketing.campaign;

import java.io.Serializable;

public class CampaignRecipientTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * The campaign whose recipients are listed. It is null until set.
   */
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }
}
