/*
 * Stateless partition permission: the constructor passes the literal
 * "DeleteEmailAccountPermission", which a class rename would not change, and the caller's
 * partition uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class DeleteEmailAccountPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public DeleteEmailAccountPermission(Uid partitionUid) {
    super("DeleteEmailAccountPermission", partitionUid);
  }
}
