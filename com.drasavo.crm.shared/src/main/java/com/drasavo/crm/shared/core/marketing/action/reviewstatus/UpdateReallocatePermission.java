/*
 * Permission for reallocation, scoped by a partition Uid rather than by a per-row key.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission to update reallocate, checked in the given partition.
 */
public class UpdateReallocatePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * The name passed up is fixed, so instances differ only by partition.
   */
  public UpdateReallocatePermission(Uid partitionUid) {
    super("UpdateReallocatePermission", partitionUid);
  }
}
