/*
 * Serializable page parameter accepted by getCurrentCampaignTableData, holding one user key that
 * stays null until setUserKey is called.
 */
package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

public class CurrentCampaignTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
