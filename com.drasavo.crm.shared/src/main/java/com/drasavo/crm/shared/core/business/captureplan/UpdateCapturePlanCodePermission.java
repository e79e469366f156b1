package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission to update capture plan code, checked in the given partition.
 */
public class UpdateCapturePlanCodePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateCapturePlanCodePermission(Uid partitionUid) {
    // The permission name equals the simple class name, so keep the two the same if the class is
    // renamed.
    super("UpdateCapturePlanCodePermission", partitionUid);
  }
}
