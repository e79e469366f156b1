/*
 * Permission to create categories, checked within the partition given to the constructor, which is
 * handed to the base permission together with the permission name.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateCategoryPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateCategoryPermission(Uid partitionUid) {
    super("CreateCategoryPermission", partitionUid);
  }
}
