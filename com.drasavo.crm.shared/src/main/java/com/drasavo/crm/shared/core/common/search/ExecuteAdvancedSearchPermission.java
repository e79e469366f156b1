package com.drasavo.crm.shared.core.common.search;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission checked in the partition of the current call.
 */
public class ExecuteAdvancedSearchPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ExecuteAdvancedSearchPermission() {
    // A null partition means the partition current when the check runs.
    super("ExecuteAdvancedSearchPermission", null);
  }
}
