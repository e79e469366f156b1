package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to read alternatives, decided by the row level check on businessKey (not set: any item).
 */
public class ReadAlternativesPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private BusinessKey m_businessKey;

  public ReadAlternativesPermission() {
    super("ReadAlternativesPermission", null);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
