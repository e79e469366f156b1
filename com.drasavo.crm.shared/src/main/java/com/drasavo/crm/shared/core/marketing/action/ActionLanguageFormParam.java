/*
 * Parameters for opening an action language form: the action key and the language uid, both plain
 * serializable bean properties that are null until set.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ActionLanguageFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
  private Uid m_languageUid;

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }
}
