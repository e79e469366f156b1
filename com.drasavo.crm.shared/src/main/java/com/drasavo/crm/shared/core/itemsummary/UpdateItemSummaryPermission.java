/*
 * Permission under the fixed name UpdateItemSummaryPermission, scoped to the partition uid passed
 * in; the constructor hands both name and uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateItemSummaryPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateItemSummaryPermission(Uid partitionUid) {
    super("UpdateItemSummaryPermission", partitionUid);
  }
}
