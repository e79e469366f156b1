package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on userKey.
 */
public class UpdateUserPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final UserKey m_userKey;

  public UpdateUserPermission(UserKey userKey) {
    super("UpdateUserPermission", null);
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
