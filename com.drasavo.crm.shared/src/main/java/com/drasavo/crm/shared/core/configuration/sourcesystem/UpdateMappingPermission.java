/*
 * Permission to update mappings, scoped to one partition: the constructor passes its fixed name
 * and the partition uid to the shared base permission.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateMappingPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateMappingPermission(Uid partitionUid) {
    super("UpdateMappingPermission", partitionUid);
  }
}
