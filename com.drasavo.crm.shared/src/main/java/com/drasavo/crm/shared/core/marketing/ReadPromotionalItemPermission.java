package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Permission to read promotional item, decided by the row level check on personKey (not set: any item).
 */
public class ReadPromotionalItemPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;

  public ReadPromotionalItemPermission() {
    super("ReadPromotionalItemPermission", null);
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
