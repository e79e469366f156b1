/*
 * Defines a permission that passes the fixed name "UpdateGroupwarePersonPermission" and the
 * partition Uid to AbstractCorePermission, binding each instance to the Uid it was created with.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateGroupwarePersonPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateGroupwarePersonPermission(Uid partitionUid) {
    super("UpdateGroupwarePersonPermission", partitionUid);
  }
}
