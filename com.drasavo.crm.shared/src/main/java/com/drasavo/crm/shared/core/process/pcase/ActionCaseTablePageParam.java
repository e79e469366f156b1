/*
 * Parameter for the action case table page that narrows it by one ActionKey, which stays null
 * until set.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public class ActionCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
