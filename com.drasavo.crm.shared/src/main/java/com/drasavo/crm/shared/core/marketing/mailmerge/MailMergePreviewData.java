/*
 * Mutable holder for an action key, a person key and a language Uid, each read and written through
 * plain accessors with no validation or copying, so every field stays null until its setter runs.
 */
package com.drasavo.crm.shared.core.marketing.mailmerge;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public class MailMergePreviewData {
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  /**
   * May stay null; setLanguageUid also accepts null.
   */
  private Uid m_languageUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }
}
