/*
 * Permission to read parameters, scoped to one partition. The constructor passes the fixed name
 * "ReadParameterPermission" and the partition Uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadParameterPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadParameterPermission(Uid partitionUid) {
    super("ReadParameterPermission", partitionUid);
  }
}
