/*
 * Wraps a person key in a permission named ReadTQMPermission; the key is fixed at construction and
 * row level checks read it back through getPersonKey.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Permission on single items, checked by the row level check on personKey.
 */
public class ReadTQMPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final PersonKey m_personKey;

  public ReadTQMPermission(PersonKey personKey) {
    // No partition uid is passed to the base class.
    super("ReadTQMPermission", null);
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
