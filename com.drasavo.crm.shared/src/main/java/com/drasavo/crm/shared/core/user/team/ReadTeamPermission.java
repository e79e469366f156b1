/*
 * A row level permission to read one team, identified by its uid, with no partition passed to the
 * base permission.
 */
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission on single items, checked by the row level check on teamUid.
 */
public class ReadTeamPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final Uid m_teamUid;

  public ReadTeamPermission(Uid teamUid) {
    super("ReadTeamPermission", null);
    m_teamUid = teamUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }
}
