package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition (none: the partition of the current call).
 */
public class DeleteTemplatePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public DeleteTemplatePermission(Uid partitionUid) {
    // The permission name is a string literal that equals the simple class name, so renaming the
    // class leaves the name unchanged.
    super("DeleteTemplatePermission", partitionUid);
  }
}
