/*
 * Page parameter holding an ActionKey and a UserKey. The two keys are independent, so either may
 * be set without the other. Both are stored unchecked, so a null value stays null.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import java.io.Serializable;

public class ActionUserBusinessTablePageParam extends AbstractBusinessTablePageParam {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
