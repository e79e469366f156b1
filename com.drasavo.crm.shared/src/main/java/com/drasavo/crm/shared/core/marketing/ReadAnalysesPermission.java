package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Permission to read analyses, decided by the row level check on personKey (not set: any item).
 */
public class ReadAnalysesPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;

  public ReadAnalysesPermission() {
    super("ReadAnalysesPermission", null);
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
