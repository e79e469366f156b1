/*
 * In-memory cache storage built on a HashMap. Every read, write, removal and key snapshot goes
 * through a synchronized method on this object, which lets several threads share one instance.
 */
package com.drasavo.crm.shared.core.common.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Thread safe in-memory storage of a partitioned cache.
 */
public class PartitionedCacheImpl<S> implements IPartitionedCacheImpl<S> {
  /**
   * Plain HashMap. It is guarded only by the synchronized methods and is never handed out
   * directly.
   */
  private final Map<PartitionedCacheKey<S>, PartitionedCacheValue<S>> m_map = new HashMap<PartitionedCacheKey<S>, PartitionedCacheValue<S>>();

  /**
   * @param initialEntries
   *          entries to start with, may be null
   */
  public PartitionedCacheImpl(Map<PartitionedCacheKey<S>, PartitionedCacheValue<S>> initialEntries) {
    if (initialEntries != null) {
      // The given entries are copied into this map at construction, so later changes to the
      // caller's map do not reach the cache.
      m_map.putAll(initialEntries);
    }
  }

  @Override
  public synchronized PartitionedCacheValue<S> getPartitionedCacheValue(PartitionedCacheKey<S> key) {
    return m_map.get(key);
  }

  @Override
  public synchronized void putPartitionedCacheValue(PartitionedCacheKey<S> key, PartitionedCacheValue<S> value) {
    m_map.put(key, value);
  }

  @Override
  public synchronized void removeItemClass(Class<? extends S> itemClass) {
    for (Iterator<PartitionedCacheKey<S>> it = m_map.keySet().iterator(); it.hasNext();) {
      // Class identity is compared with ==, so a class with the same name loaded by another class
      // loader does not match. The entries for every language and every partition of the class are
      // removed.
      if (it.next().getItemClass() == itemClass) {
        it.remove();
      }
    }
  }

  @Override
  public synchronized Set<PartitionedCacheKey<S>> partitionedCacheKeySet() {
    // Returns a copy of the keys, so callers can iterate over it while other threads change the
    // cache.
    return new HashSet<PartitionedCacheKey<S>>(m_map.keySet());
  }
}
