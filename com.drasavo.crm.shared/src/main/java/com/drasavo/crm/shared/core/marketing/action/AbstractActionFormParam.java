/*
 * Serializable form parameter carrying one ActionKey, which stays null until setActionKey is
 * called.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.io.Serializable;

public class AbstractActionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
