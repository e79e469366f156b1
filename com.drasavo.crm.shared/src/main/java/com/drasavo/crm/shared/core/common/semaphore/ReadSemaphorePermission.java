/*
 * Defines the permission, named ReadSemaphorePermission, that guards reading item locks within one
 * partition, which is given by its Uid when the permission is built.
 */
package com.drasavo.crm.shared.core.common.semaphore;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadSemaphorePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadSemaphorePermission(Uid partitionUid) {
    super("ReadSemaphorePermission", partitionUid);
  }
}
