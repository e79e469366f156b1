/*
 * Communication page param holding an ActionKey and a UserKey; both setters store the value
 * unchecked, so either may be null.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

public class ActionUserCommunicationTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * Independent of m_actionKey; setting one never touches the other.
   */
  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
