package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission to update multi business, checked in the given partition.
 */
public class UpdateMultiBusinessPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * Not a row level permission. The check is scoped only by the partition uid given here.
   */
  public UpdateMultiBusinessPermission(Uid partitionUid) {
    super("UpdateMultiBusinessPermission", partitionUid);
  }
}
