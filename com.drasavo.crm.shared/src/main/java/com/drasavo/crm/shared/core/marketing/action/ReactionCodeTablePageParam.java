/*
 * Holds the group Uid passed as pageParam to IReactionCodeProcessService.getReactionCodeTableData;
 * it is null until setGroupUid is called.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ReactionCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_groupUid;

  public Uid getGroupUid() {
    return m_groupUid;
  }

  public void setGroupUid(Uid groupUid) {
    m_groupUid = groupUid;
  }
}
