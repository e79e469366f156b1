/*
 * Permission named CreateBookmarkPermission and bound to the partition uid handed to the base
 * class constructor.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateBookmarkPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateBookmarkPermission(Uid partitionUid) {
    super("CreateBookmarkPermission", partitionUid);
  }
}
