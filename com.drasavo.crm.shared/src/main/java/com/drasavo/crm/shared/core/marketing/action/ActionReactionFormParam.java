/*
 * Serializable parameter object that identifies one action reaction by action key, reaction Uid
 * and link type Uid. Each value stays null until set and is returned exactly as stored, with no
 * checks.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ActionReactionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_reactionUid;

  public void setReactionUid(Uid reactionUid) {
    m_reactionUid = reactionUid;
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getReactionUid() {
    return m_reactionUid;
  }
  private Uid m_linkTypeUid;

  public Uid getLinkTypeUid() {
    return m_linkTypeUid;
  }

  public void setLinkTypeUid(Uid linkTypeUid) {
    m_linkTypeUid = linkTypeUid;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
