package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on the item with the given key.
 */
public class CreateTicketPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PersonKey m_inChargeOfPersonKey;

  public CreateTicketPermission(PersonKey inChargeOfPersonKey) {
    super("CreateTicketPermission", null);
    m_inChargeOfPersonKey = inChargeOfPersonKey;
  }

  public PersonKey getInChargeOfPersonKey() {
    return m_inChargeOfPersonKey;
  }
}
