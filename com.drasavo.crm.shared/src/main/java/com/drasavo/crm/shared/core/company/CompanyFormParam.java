/*
 * A serializable parameter bean for opening the company form. It holds an optional company key, a
 * company type, a default advisor user and a flag asking for a lock.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

public class CompanyFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private Uid m_companyTypeUid;

  public Uid getCompanyTypeUid() {
    return m_companyTypeUid;
  }

  public void setCompanyTypeUid(Uid companyTypeUid) {
    m_companyTypeUid = companyTypeUid;
  }

  private UserKey m_defaultAdvisorUserKey;

  public UserKey getDefaultAdvisorUserKey() {
    return m_defaultAdvisorUserKey;
  }

  public void setDefaultAdvisorUserKey(UserKey defaultAdvisorUserKey) {
    m_defaultAdvisorUserKey = defaultAdvisorUserKey;
  }

  /**
   * Primitive, so it reads false until setAcquireLock is called, while the other properties stay
   * null until set.
   */
  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
