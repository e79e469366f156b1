/*
 * Serializable input for IReallocateProcessService.loadReallocate: it names the recipients to
 * move, the action they come from and the campaign. Setters store references directly, so a caller
 * that later changes the passed list also changes what this param holds. Values never set stay
 * null.
 */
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

  public void setActionRecipientKeys(List<ActionRecipientKey> actionRecipientKeys) {
    m_actionRecipientKeys = actionRecipientKeys;
  }
  private ActionKey m_oldActionKey;

  public ActionKey getOldActionKey() {
    return m_oldActionKey;
  }

  public void setOldActionKey(ActionKey oldActionKey) {
    m_oldActionKey = oldActionKey;
  }
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }
}
