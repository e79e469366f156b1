/*
 * Names the campaign to open and says whether a lock should be acquired;
 * ICampaignProcessService.prepareCreate and load take it as their argument. The key starts as null
 * and the flag as false.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import java.io.Serializable;

public class CampaignFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }
  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }
}
