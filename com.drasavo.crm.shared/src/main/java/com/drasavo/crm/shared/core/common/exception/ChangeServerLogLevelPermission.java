/*
 * Permission to change the server's log level, checked within the partition given to the
 * constructor and passed to the base permission with the permission name.
 */
package com.drasavo.crm.shared.core.common.exception;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ChangeServerLogLevelPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ChangeServerLogLevelPermission(Uid partitionUid) {
    super("ChangeServerLogLevelPermission", partitionUid);
  }
}
