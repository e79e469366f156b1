package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition (none: the partition of the current call).
 */
public class UpdatePortfolioNeedsPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdatePortfolioNeedsPermission(Uid partitionUid) {
    super("UpdatePortfolioNeedsPermission", partitionUid);
  }
}
