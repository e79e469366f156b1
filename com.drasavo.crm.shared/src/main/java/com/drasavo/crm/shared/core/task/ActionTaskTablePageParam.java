/*
 * Task page param narrowed to one marketing action; its ActionKey stays null until setActionKey is
 * called.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public class ActionTaskTablePageParam extends AbstractTaskTablePageParam {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
