/*
 * Permission whose check is scoped by the partition Uid handed to the base class, unlike the
 * row-level case permissions, which pass null there.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ExtendDeletionDeadlinePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ExtendDeletionDeadlinePermission(Uid partitionUid) {
    super("ExtendDeletionDeadlinePermission", partitionUid);
  }
}
