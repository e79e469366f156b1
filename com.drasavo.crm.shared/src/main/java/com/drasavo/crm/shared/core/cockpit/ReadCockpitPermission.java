/*
 * Permission to read the cockpit; like UpdateCustomChartPermission, it passes its own name and the
 * partition uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.cockpit;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadCockpitPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadCockpitPermission(Uid partitionUid) {
    super("ReadCockpitPermission", partitionUid);
  }
}
