/*
 * Action table query parameters narrowed to one campaign.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import java.io.Serializable;

public class ActionChooseTablePageParam extends AbstractActionTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Campaign whose actions are listed; null until setCampaignKey is called.
   */
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }
}
