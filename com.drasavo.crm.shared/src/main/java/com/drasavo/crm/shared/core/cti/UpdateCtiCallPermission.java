/*
 * Permission named UpdateCtiCallPermission and scoped by the caller's partition Uid, which is
 * handed unchanged to the shared core permission base.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateCtiCallPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateCtiCallPermission(Uid partitionUid) {
    super("UpdateCtiCallPermission", partitionUid);
  }
}
