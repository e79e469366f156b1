/*
 * Serializable param with an ActionKey and an array of CommunicationKeys, the same pair
 * AssignReactionFormData holds.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import java.io.Serializable;

public class AssignReactionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  private CommunicationKey[] m_communicationKeys;

  public CommunicationKey[] getCommunicationKeys() {
    return m_communicationKeys;
  }

  /**
   * Keeps the given array by reference without copying; null is accepted.
   */
  public void setCommunicationKeys(CommunicationKey[] communicationKeys) {
    m_communicationKeys = communicationKeys;
  }
}
