package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to delete action, decided per item by the row level check on actionKey.
 */
public class DeleteActionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final ActionKey m_actionKey;

  public DeleteActionPermission(ActionKey actionKey) {
    super("DeleteActionPermission", null);
    m_actionKey = actionKey;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }
}
