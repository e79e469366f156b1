/*
 * Permission checked in the partition passed to its constructor, under a fixed name.
 */
package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class DocumentMigrationDeveloperPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public DocumentMigrationDeveloperPermission(Uid partitionUid) {
    super("DocumentMigrationDeveloperPermission", partitionUid);
  }
}
