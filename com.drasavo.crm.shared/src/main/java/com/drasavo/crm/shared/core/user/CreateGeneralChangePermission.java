/*
 * Row level permission that carries two person keys, an old one and a new one, for the row level
 * check. Both keys are final and set only in the constructor, and either may be null because the
 * constructor does not check them.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;

/**
 * Permission on single items, checked by the row level check on oldPersonKey, newPersonKey.
 */
public class CreateGeneralChangePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final IConvertibleToPersonKey m_oldPersonKey;
  private final IConvertibleToPersonKey m_newPersonKey;

  public CreateGeneralChangePermission(IConvertibleToPersonKey oldPersonKey, IConvertibleToPersonKey newPersonKey) {
    // Passes null as the second base argument, where CreateUserPermission passes a partition uid;
    // this class keeps its two keys in its own fields instead.
    super("CreateGeneralChangePermission", null);
    m_oldPersonKey = oldPersonKey;
    m_newPersonKey = newPersonKey;
  }

  public IConvertibleToPersonKey getOldPersonKey() {
    return m_oldPersonKey;
  }

  public IConvertibleToPersonKey getNewPersonKey() {
    return m_newPersonKey;
  }
}
