/*
 * Extends the document box data with three user keys: who registered the document, who changed it
 * and who last opened it. Each key is a plain reference with no checks and reads null until set.
 * The keys are independent of each other, so two or all three may name the same user.
 */
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * A document of a document bar: the document data of the document box (key, name, description, type).
 */
public class DocumentData extends com.drasavo.crm.shared.core.document.DocumentData implements Serializable {
  private static final long serialVersionUID = 1L;
  private UserKey m_registeredByUserKey;
  private UserKey m_changedByUserKey;
  private UserKey m_lastOpenedByUserKey;

  public void setRegisteredByUserKey(UserKey registeredByUserKey) {
    m_registeredByUserKey = registeredByUserKey;
  }

  public UserKey getRegisteredByUserKey() {
    return m_registeredByUserKey;
  }

  public void setChangedByUserKey(UserKey changedByUserKey) {
    m_changedByUserKey = changedByUserKey;
  }

  public UserKey getChangedByUserKey() {
    return m_changedByUserKey;
  }

  public void setLastOpenedByUserKey(UserKey lastOpenedByUserKey) {
    m_lastOpenedByUserKey = lastOpenedByUserKey;
  }

  public UserKey getLastOpenedByUserKey() {
    return m_lastOpenedByUserKey;
  }
}
