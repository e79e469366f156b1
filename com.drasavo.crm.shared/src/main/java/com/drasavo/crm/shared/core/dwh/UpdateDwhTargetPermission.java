/*
 * Permission bound to one user key instead of a partition: the constructor passes its fixed name
 * and a null partition uid up, then keeps the given key, null included, for getUserKey.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Permission on single items, checked by the row level check on userKey.
 */
public class UpdateDwhTargetPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final UserKey m_userKey;

  public UpdateDwhTargetPermission(UserKey userKey) {
    super("UpdateDwhTargetPermission", null);
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
