/*
 * Wraps a business key in a permission named ReadWIPPermission; the key is fixed at construction
 * and row level checks read it back through getBusinessKey.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on businessKey.
 */
public class ReadWIPPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final BusinessKey m_businessKey;

  /**
   * The key is stored without a check, so null is accepted.
   */
  public ReadWIPPermission(BusinessKey businessKey) {
    super("ReadWIPPermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
