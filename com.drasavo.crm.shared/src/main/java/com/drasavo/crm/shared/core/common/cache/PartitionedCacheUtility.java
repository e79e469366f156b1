package com.drasavo.crm.shared.core.common.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the partitioned caches.
 */
public final class PartitionedCacheUtility {

  private PartitionedCacheUtility() {
  }

  /**
   * @return a modifiable list of the non-null elements
   */
  @SafeVarargs
  public static <T> List<T> toList(T... array) {
    // Example: toList(a, null, b) gives [a, b]; a null array gives an empty list.
    List<T> list = new ArrayList<T>();
    if (array != null) {
      for (T t : array) {
        if (t != null) {
          list.add(t);
        }
      }
    }
    return list;
  }
}
