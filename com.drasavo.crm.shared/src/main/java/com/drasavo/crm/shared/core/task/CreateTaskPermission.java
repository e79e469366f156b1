/*
 * Row-level permission to create tasks. Unlike the read and delete task permissions, it is keyed
 * by a user key rather than a task key.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the item with the given key.
 */
public class CreateTaskPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Final and set once in the constructor; null is accepted as given.
   */
  private final UserKey m_userKey;

  public CreateTaskPermission(UserKey userKey) {
    // The permission name equals the simple class name; the second argument is passed as null.
    super("CreateTaskPermission", null);
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
