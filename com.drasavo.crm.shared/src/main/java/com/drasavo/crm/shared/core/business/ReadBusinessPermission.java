package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to read business, decided per item by the row level check on businessKey.
 */
public class ReadBusinessPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BusinessKey m_businessKey;

  /**
   * The key is final and fixed at construction. A null argument is stored as given.
   */
  public ReadBusinessPermission(BusinessKey businessKey) {
    super("ReadBusinessPermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
