/*
 * Row-level permission to create distributors that carries a user key fixed at construction.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the items with the given keys.
 */
public class CreateDistributorPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_userKey;

  public CreateDistributorPermission(UserKey userKey) {
    // The name passed up is the class's own name; the final user key cannot change afterwards and
    // may be null.
    super("CreateDistributorPermission", null);
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
