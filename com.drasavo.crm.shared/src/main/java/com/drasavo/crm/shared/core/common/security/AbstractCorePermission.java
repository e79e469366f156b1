package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Permission granted per partition with a level (see {@link IPermissionLevel}); its name is the simple
 * class name, which is the key the roles grant it by. A permission without partition is checked in
 * the partition of the current call.
 */
public abstract class AbstractCorePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  /**
   * @param name
   *          the simple class name
   */
  protected AbstractCorePermission(String name, Uid partitionUid) {
    // The name is the key that CorePermissionCollection.implies looks up levels by.
    super(name);
    // Null means the partition of the current call, resolved when the permission is checked.
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
