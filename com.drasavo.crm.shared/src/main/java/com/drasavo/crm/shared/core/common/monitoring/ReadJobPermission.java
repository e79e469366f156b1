/*
 * Permission built from a fixed name string and a partition Uid, both passed to
 * AbstractCorePermission. Renaming the class leaves the string unchanged.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadJobPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadJobPermission(Uid partitionUid) {
    // The partition Uid is passed on without a null check.
    super("ReadJobPermission", partitionUid);
  }
}
