package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update business role, decided per item by the row level check on businessKey.
 */
public class UpdateBusinessRolePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * The key that the row level check is made against.
   */
  private final BusinessKey m_businessKey;

  public UpdateBusinessRolePermission(BusinessKey businessKey) {
    // No partition is passed; access is decided per row by the business key, as for reading.
    super("UpdateBusinessRolePermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
