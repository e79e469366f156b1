package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update business, decided per item by the row level check on businessKey.
 */
public class UpdateBusinessPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BusinessKey m_businessKey;

  public UpdateBusinessPermission(BusinessKey businessKey) {
    // No partition is passed here. The decision is made per item on the business key instead.
    super("UpdateBusinessPermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
