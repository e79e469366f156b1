/*
 * Permission identified by a fixed name string and scoped to the partition Uid the caller passes;
 * it holds no other state.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreatePersonPartitionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreatePersonPartitionPermission(Uid partitionUid) {
    super("CreatePersonPartitionPermission", partitionUid);
  }
}
