/*
 * Permission checked in the partition passed to its constructor, under a fixed name that matches
 * its simple class name, which is the key roles grant it by.
 */
package com.drasavo.crm.shared.core.common.option;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class SetMaxOutlineRowCountUnlimitedPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public SetMaxOutlineRowCountUnlimitedPermission(Uid partitionUid) {
    super("SetMaxOutlineRowCountUnlimitedPermission", partitionUid);
  }
}
