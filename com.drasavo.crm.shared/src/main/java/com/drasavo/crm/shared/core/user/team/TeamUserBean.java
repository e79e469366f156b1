/*
 * A serializable bean that pairs a team role uid with a user key, both mutable and nullable.
 */
package com.drasavo.crm.shared.core.user.team;

import java.io.Serializable;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamUserBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_roleUid;
  private UserKey m_userKey;

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
