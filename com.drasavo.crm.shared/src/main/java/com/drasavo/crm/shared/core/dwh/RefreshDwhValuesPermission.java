package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition (none: the partition of the current call).
 */
public class RefreshDwhValuesPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public RefreshDwhValuesPermission(Uid partitionUid) {
    // The permission name is a string literal, so renaming the class leaves it unchanged.
    super("RefreshDwhValuesPermission", partitionUid);
  }
}
