/*
 * Extends the reaction table parameters with an ActionKey and a reaction Uid, both null until set
 * and stored as given.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public class ReactionCommunicationReactionTablePageParam extends AbstractCommunicationReactionTablePageParam {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * A Uid, not a typed key, identifies the reaction.
   */
  private Uid m_reactionUid;

  public Uid getReactionUid() {
    return m_reactionUid;
  }

  public void setReactionUid(Uid reactionUid) {
    m_reactionUid = reactionUid;
  }
}
