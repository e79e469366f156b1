package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition (none: the partition of the current call).
 */
public class ReadRolePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadRolePermission(Uid partitionUid) {
    super("ReadRolePermission", partitionUid);
  }
}
