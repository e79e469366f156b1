package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to delete business product, decided per item by the row level check on businessKey.
 */
public class DeleteBusinessProductPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BusinessKey m_businessKey;

  /**
   * Carries only a business key, no product key. The key is stored as given, null included, and is
   * final.
   */
  public DeleteBusinessProductPermission(BusinessKey businessKey) {
    super("DeleteBusinessProductPermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
