/*
 * Permission bound to one partition: the constructor passes the name CreateServiceLinePermission
 * and the given partition Uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateServiceLinePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateServiceLinePermission(Uid partitionUid) {
    super("CreateServiceLinePermission", partitionUid);
  }
}
