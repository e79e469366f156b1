package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Permission to create action, decided per item by the row level check on responsibleKey.
 */
public class CreateActionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_responsibleKey;

  public CreateActionPermission(UserKey responsibleKey) {
    super("CreateActionPermission", null);
    m_responsibleKey = responsibleKey;
  }

  public UserKey getResponsibleKey() {
    return m_responsibleKey;
  }
}
