/*
 * Permission to update global texts, scoped to one partition: the constructor passes its fixed
 * name and the partition uid to the shared base permission.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateGlobalTextPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateGlobalTextPermission(Uid partitionUid) {
    super("UpdateGlobalTextPermission", partitionUid);
  }
}
