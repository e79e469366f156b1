/*
 * Permission named "UpdateMoveCodePermission" whose constructor forwards the partition uid to the
 * base permission with that name, so the check is scoped to one partition.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission checked in the given partition.
 */
public class UpdateMoveCodePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateMoveCodePermission(Uid partitionUid) {
    super("UpdateMoveCodePermission", partitionUid);
  }
}
