/*
 * Permission to read mappings, scoped to one partition. The constructor passes the fixed name
 * "ReadMappingPermission" and the partition Uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadMappingPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadMappingPermission(Uid partitionUid) {
    super("ReadMappingPermission", partitionUid);
  }
}
