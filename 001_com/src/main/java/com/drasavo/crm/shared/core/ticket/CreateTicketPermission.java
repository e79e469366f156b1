package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the item with the given key.
 */
public class CreateTicketPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_inChargeOfUserKey;

  public CreateTicketPermission(UserKey inChargeOfUserKey) {
    super("CreateTicketPermission", null);
    m_inChargeOfUserKey = inChargeOfUserKey;
  }

  public UserKey getInChargeOfUserKey() {
    return m_inChargeOfUserKey;
  }
}
