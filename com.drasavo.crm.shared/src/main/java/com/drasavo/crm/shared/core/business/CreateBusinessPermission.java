package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Permission to create business, decided per item by the row level check on personKey.
 */
public class CreateBusinessPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Fixed at construction and never reassigned; the constructor does not reject null.
   */
  private final UserKey m_personKey;

  public CreateBusinessPermission(UserKey personKey) {
    super("CreateBusinessPermission", null);
    m_personKey = personKey;
  }

  public UserKey getPersonKey() {
    return m_personKey;
  }
}
