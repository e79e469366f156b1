package com.drasavo.crm.shared.core.common.cache;

import java.util.List;

/**
 * Told by a partitioned cache service which item classes it reloaded.
 */
public interface IPartitionedItemChangedListener {

  /**
   * The list is the one passed to reloadItems and may be null.
   */
  void itemsChanged(List<? extends Class<?>> itemClasses);
}
