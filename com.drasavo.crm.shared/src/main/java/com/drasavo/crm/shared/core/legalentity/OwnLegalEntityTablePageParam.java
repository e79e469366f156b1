/*
 * Page parameter that adds one advisor user key to AbstractLegalEntityTablePageParam; the key
 * stays null until setAdvisorUserKey is called.
 */
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.user.UserKey;

public class OwnLegalEntityTablePageParam extends AbstractLegalEntityTablePageParam {
  private static final long serialVersionUID = 1L;

  private UserKey m_advisorUserKey;

  public UserKey getAdvisorUserKey() {
    return m_advisorUserKey;
  }

  public void setAdvisorUserKey(UserKey advisorUserKey) {
    m_advisorUserKey = advisorUserKey;
  }
}
