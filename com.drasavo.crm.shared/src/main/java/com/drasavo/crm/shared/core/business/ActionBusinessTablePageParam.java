/*
 * Page parameter that carries one ActionKey on top of the empty base; the key is stored as given,
 * with no null check.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import java.io.Serializable;

public class ActionBusinessTablePageParam extends AbstractBusinessTablePageParam {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
