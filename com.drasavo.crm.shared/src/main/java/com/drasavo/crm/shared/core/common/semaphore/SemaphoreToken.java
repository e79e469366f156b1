/*
 * Identifies one lock: the locked item, the user who holds it, and when it was registered. It is
 * Serializable, so it can travel inside form data such as FolderFormData and be handed back to
 * ISemaphoreProcessService.release.
 */
package com.drasavo.crm.shared.core.common.semaphore;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;
import java.util.Date;

/**
 * Semaphore token.
 */
public class SemaphoreToken implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * There is no no-argument constructor, so each token starts with all three values; the setters
   * can change them later.
   */
  public SemaphoreToken(IDomainRootKey itemKey, UserKey userKey, Date registrationDate) {
    m_itemKey = itemKey;
    m_userKey = userKey;
    m_registrationDate = registrationDate;
  }

  private IDomainRootKey m_itemKey;
  private UserKey m_userKey;
  private Date m_registrationDate;

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainRootKey itemKey) {
    m_itemKey = itemKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public Date getRegistrationDate() {
    return m_registrationDate;
  }

  public void setRegistrationDate(Date registrationDate) {
    m_registrationDate = registrationDate;
  }
}
