package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update action, decided per item by the row level check on actionKey.
 */
public class UpdateActionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final ActionKey m_actionKey;

  public UpdateActionPermission(ActionKey actionKey) {
    super("UpdateActionPermission", null);
    m_actionKey = actionKey;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }
}
