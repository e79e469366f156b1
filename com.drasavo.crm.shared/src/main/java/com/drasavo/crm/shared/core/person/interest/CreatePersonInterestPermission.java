/*
 * Permission named by a fixed string passed to the base class, carrying the key of the person for
 * whom an interest is created.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on the items with the given keys.
 */
public class CreatePersonInterestPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Set once in the constructor and never reassigned; null if the caller passes null.
   */
  private final PersonKey m_personKey;

  public CreatePersonInterestPermission(PersonKey personKey) {
    super("CreatePersonInterestPermission", null);
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
