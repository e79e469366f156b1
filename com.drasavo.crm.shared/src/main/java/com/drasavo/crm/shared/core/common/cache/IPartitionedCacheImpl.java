package com.drasavo.crm.shared.core.common.cache;

import java.util.Set;

/**
 * Storage of a partitioned cache.
 */
public interface IPartitionedCacheImpl<S> {

  PartitionedCacheValue<S> getPartitionedCacheValue(PartitionedCacheKey<S> key);

  void putPartitionedCacheValue(PartitionedCacheKey<S> key, PartitionedCacheValue<S> value);

  /**
   * removes the entries of the item class in all partitions and languages
   */
  void removeItemClass(Class<? extends S> itemClass);

  /**
   * Callers iterate the result while the cache may change; PartitionedCacheImpl hands out a copy.
   */
  Set<PartitionedCacheKey<S>> partitionedCacheKeySet();
}
