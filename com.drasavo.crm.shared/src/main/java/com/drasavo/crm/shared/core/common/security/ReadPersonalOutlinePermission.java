/*
 * Defines the permission, named ReadPersonalOutlinePermission, that is checked within one
 * partition, which is given by its Uid when the permission is built.
 */
package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadPersonalOutlinePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadPersonalOutlinePermission(Uid partitionUid) {
    super("ReadPersonalOutlinePermission", partitionUid);
  }
}
