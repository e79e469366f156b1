/*
 * Serializable parameter holding the team Uid whose members a table page lists; it is null until
 * set.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TeamUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_teamUid;

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }
}
