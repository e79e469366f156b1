package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import java.util.List;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import java.io.Serializable;

public class ReallocateFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private List<ActionRecipientKey> m_actionRecipientKeys;

  public List<ActionRecipientKey> getActionRecipientKeys() {
    return m_actionRecipientKeys;
  }
  private ActionKey m_oldActionKey;

  public ActionKey getOldActionKey() {
    return m_oldActionKey;
  }
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }
}
