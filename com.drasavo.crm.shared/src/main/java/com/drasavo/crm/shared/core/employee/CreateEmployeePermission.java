package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission on single items, checked by the row level check on partitionUid.
 */
public class CreateEmployeePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  /**
   * Row level permission: besides the partition, the check can apply to single items.
   */
  private static final long serialVersionUID = 1L;

  public CreateEmployeePermission(Uid partitionUid) {
    super("CreateEmployeePermission", partitionUid);
  }
}
