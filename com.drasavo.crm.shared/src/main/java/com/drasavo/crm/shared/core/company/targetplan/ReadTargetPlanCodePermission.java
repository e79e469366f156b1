/*
 * Permission named by a fixed string and scoped to one partition. Unlike the row-level target plan
 * permissions, it passes a partition uid to its base instead of null.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadTargetPlanCodePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadTargetPlanCodePermission(Uid partitionUid) {
    super("ReadTargetPlanCodePermission", partitionUid);
  }
}
