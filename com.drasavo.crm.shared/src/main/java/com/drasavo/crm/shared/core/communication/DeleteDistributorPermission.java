/*
 * Row-level permission to delete one distributor, identified by a key fixed at construction.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class DeleteDistributorPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final DistributorKey m_distributorKey;

  public DeleteDistributorPermission(DistributorKey distributorKey) {
    // The name passed up is the class's own name; the key is stored unchecked, so null stays null.
    super("DeleteDistributorPermission", null);
    m_distributorKey = distributorKey;
  }

  public DistributorKey getDistributorKey() {
    return m_distributorKey;
  }
}
