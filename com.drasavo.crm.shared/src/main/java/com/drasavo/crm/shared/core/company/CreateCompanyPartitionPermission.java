/*
 * Permission named by its own class name and tied to one partition Uid, both handed to the
 * AbstractCorePermission constructor.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateCompanyPartitionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateCompanyPartitionPermission(Uid partitionUid) {
    super("CreateCompanyPartitionPermission", partitionUid);
  }
}
