package com.drasavo.crm.shared.core.common.semaphore;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

/**
 * Semaphore token.
 */
public class SemaphoreToken implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmailAccountKey m_itemKey;
  private UserKey m_userKey;
  private Object m_registrationDate;

  public EmailAccountKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(EmailAccountKey itemKey) {
    m_itemKey = itemKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public Object getRegistrationDate() {
    return m_registrationDate;
  }

  public void setRegistrationDate(Object registrationDate) {
    m_registrationDate = registrationDate;
  }
}
