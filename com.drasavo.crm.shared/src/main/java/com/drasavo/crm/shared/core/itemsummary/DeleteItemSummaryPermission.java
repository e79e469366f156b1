/*
 * Permission to delete item summaries. It passes its name and the partition uid to
 * AbstractCorePermission, so it is granted per partition.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class DeleteItemSummaryPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public DeleteItemSummaryPermission(Uid partitionUid) {
    super("DeleteItemSummaryPermission", partitionUid);
  }
}
