/*
 * Permission that carries the key of one user, read back through getUserKey, under a fixed
 * permission name.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the items with the given keys.
 */
public class ChooseCompanyMainAccountManagerPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_userKey;

  public ChooseCompanyMainAccountManagerPermission(UserKey userKey) {
    // The name passed up matches the class's simple name, and the user key is stored as given,
    // null included.
    super("ChooseCompanyMainAccountManagerPermission", null);
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
