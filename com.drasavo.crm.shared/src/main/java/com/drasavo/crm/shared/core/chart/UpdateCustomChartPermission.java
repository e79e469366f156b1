/*
 * Names itself and hands the partition uid to AbstractCorePermission; unlike the business role
 * permissions, it carries no business key.
 */
package com.drasavo.crm.shared.core.chart;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateCustomChartPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateCustomChartPermission(Uid partitionUid) {
    super("UpdateCustomChartPermission", partitionUid);
  }
}
