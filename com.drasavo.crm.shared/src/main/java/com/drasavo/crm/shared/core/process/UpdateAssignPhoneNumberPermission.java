/*
 * Row-level permission with a fixed name that carries the key of the person row it applies to.
 * Unlike the partition-scoped permissions, it passes null as the superclass's second argument.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateAssignPhoneNumberPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PersonKey m_personKey;

  public UpdateAssignPhoneNumberPermission(PersonKey personKey) {
    super("UpdateAssignPhoneNumberPermission", null);
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
