/*
 * Permission identified by a fixed name, created without a partition, that carries an account
 * manager's user key for row level checks.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the items with the given keys.
 */
public class CreatePersonPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_accountManagerKey;

  public CreatePersonPermission(UserKey accountManagerKey) {
    // Null goes to the base in place of a partition Uid; the key is stored as given, null
    // included.
    super("CreatePersonPermission", null);
    m_accountManagerKey = accountManagerKey;
  }

  public UserKey getAccountManagerKey() {
    return m_accountManagerKey;
  }
}
