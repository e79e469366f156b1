/*
 * Holds the parameters for opening an action form: the campaign, a template action, a partition,
 * the action itself and whether a lock should be acquired. All of them are plain bean properties
 * on top of AbstractActionFormParam.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ActionFormParam extends AbstractActionFormParam {
  private static final long serialVersionUID = 1L;
  /**
   * Campaign the action belongs to; null when none is given.
   */
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }
  private ActionKey m_templateActionKey;

  public ActionKey getTemplateActionKey() {
    return m_templateActionKey;
  }

  public void setTemplateActionKey(ActionKey templateActionKey) {
    m_templateActionKey = templateActionKey;
  }
  /**
   * Partition uid; null when none is given.
   */
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }
  /**
   * Primitive boolean, so it is false unless setAcquireLock(true) is called.
   */
  private boolean m_acquireLock;

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
