/*
 * Permission named CreateTicketPermission that carries a PersonKey, fixed at construction, and
 * takes part in row-level checks through ICoreRowLevelPermission.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on the item with the given key.
 */
public class CreateTicketPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Final and assigned only in the constructor; the key is kept exactly as passed, including null.
   */
  private final PersonKey m_personKey;

  public CreateTicketPermission(PersonKey personKey) {
    super("CreateTicketPermission", null);
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
