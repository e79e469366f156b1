/*
 * Permission named RestartSchedulerPermission and scoped to one partition: the constructor hands
 * that fixed name and the partition uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class RestartSchedulerPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public RestartSchedulerPermission(Uid partitionUid) {
    super("RestartSchedulerPermission", partitionUid);
  }
}
