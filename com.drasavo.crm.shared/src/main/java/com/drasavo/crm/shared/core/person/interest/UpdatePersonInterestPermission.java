/*
 * Permission to update one person interest, identified by the key given at construction and
 * returned unchanged by getPersonInterestKey.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdatePersonInterestPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PersonInterestKey m_personInterestKey;

  public UpdatePersonInterestPermission(PersonInterestKey personInterestKey) {
    // The name passed to the base class is a fixed literal, so renaming the class does not change
    // the permission name.
    super("UpdatePersonInterestPermission", null);
    m_personInterestKey = personInterestKey;
  }

  public PersonInterestKey getPersonInterestKey() {
    return m_personInterestKey;
  }
}
