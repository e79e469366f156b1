/*
 * Permission named PIMPersonSynchronizationPermission that passes the caller's partition Uid to
 * the base constructor, where UpdateRelationPermission passes null.
 */
package com.drasavo.crm.shared.core.pim;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class PIMPersonSynchronizationPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public PIMPersonSynchronizationPermission(Uid partitionUid) {
    super("PIMPersonSynchronizationPermission", partitionUid);
  }
}
