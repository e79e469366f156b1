/*
 * A row level permission to update one permission, identified by its uid, with no partition given
 * to the base permission.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission on single items, checked by the row level check on permissionUid.
 */
public class UpdatePermissionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final Uid m_permissionUid;

  public UpdatePermissionPermission(Uid permissionUid) {
    // The partition is null because the check is row level on m_permissionUid, read through
    // getPermissionUid.
    super("UpdatePermissionPermission", null);
    m_permissionUid = permissionUid;
  }

  public Uid getPermissionUid() {
    return m_permissionUid;
  }
}
