package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission to delete business, checked in the partition of the current call.
 */
public class DeleteBusinessPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public DeleteBusinessPermission() {
    super("DeleteBusinessPermission", null);
  }
}
