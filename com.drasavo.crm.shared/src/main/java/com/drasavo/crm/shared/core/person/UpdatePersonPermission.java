/*
 * Permission named by a fixed string passed to the base class, carrying the single person key it
 * applies to.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdatePersonPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Final, so the key a permission was built with cannot change after construction.
   */
  private final PersonKey m_personKey;

  public UpdatePersonPermission(PersonKey personKey) {
    super("UpdatePersonPermission", null);
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
