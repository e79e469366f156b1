/*
 * Permission to create codes, passing its fixed name and the given partition uid to the base
 * permission.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission checked in the given partition.
 */
public class CreateCodePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateCodePermission(Uid partitionUid) {
    super("CreateCodePermission", partitionUid);
  }
}
