/*
 * Permission named by a fixed string passed to the base class, carrying the person key whose main
 * account manager it concerns.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdatePersonMainAccountManagerPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Assigned once in the constructor and never changed; it is null only if null was passed.
   */
  private final PersonKey m_personKey;

  public UpdatePersonMainAccountManagerPermission(PersonKey personKey) {
    super("UpdatePersonMainAccountManagerPermission", null);
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
