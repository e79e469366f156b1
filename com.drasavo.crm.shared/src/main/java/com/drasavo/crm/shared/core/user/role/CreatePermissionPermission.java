package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition (none: the partition of the current call).
 */
public class CreatePermissionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * The permission name passed on equals the simple class name; the partition is forwarded
   * unchanged.
   */
  public CreatePermissionPermission(Uid partitionUid) {
    super("CreatePermissionPermission", partitionUid);
  }
}
