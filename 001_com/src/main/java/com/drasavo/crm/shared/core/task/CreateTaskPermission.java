package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the item with the given key.
 */
public class CreateTaskPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_responsibleUserKey;

  public CreateTaskPermission(UserKey responsibleUserKey) {
    super("CreateTaskPermission", null);
    m_responsibleUserKey = responsibleUserKey;
  }

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }
}
