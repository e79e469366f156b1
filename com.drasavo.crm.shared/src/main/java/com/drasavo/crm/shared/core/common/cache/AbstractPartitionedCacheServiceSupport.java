package com.drasavo.crm.shared.core.common.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Logic of a partitioned cache: an item is looked up under the key of the current partition and
 * language; a missing item is built through {@link #createInstances(List)}, which also tells the
 * partition owning it, and cached under both keys.
 */
public abstract class AbstractPartitionedCacheServiceSupport<S> {
  /**
   * Passed in so several caches can share one lock, as PartitionedCachesLock.LOCK allows. Lookups
   * hold its read lock.
   */
  private final ReentrantReadWriteLock m_cacheLock;
  private IPartitionedCacheImpl<S> m_cacheImpl;

  protected AbstractPartitionedCacheServiceSupport(ReentrantReadWriteLock cacheLock) {
    m_cacheLock = cacheLock;
  }

  /**
   * Builds the key of the item class for the current partition and language. A null key, or one
   * without a class, makes getPartitionedCacheValue return null.
   */
  public abstract PartitionedCacheKey<S> createCacheKey(Class<? extends S> itemClass);

  /**
   * Only the first response is read for a single request. A response may leave out the value when
   * its owner key is in the request's in-cache set.
   */
  public abstract List<PartitionedCacheResponse<S>> createInstances(List<PartitionedCacheRequest<S>> requests);

  /**
   * Called lazily from getCacheInternal with the lock given to the constructor.
   */
  public abstract IPartitionedCacheImpl<S> createCacheInternal(ReentrantReadWriteLock lock);

  /**
   * Synchronized so that concurrent first calls create the storage once. If createCacheInternal
   * returns null, it is tried again on the next call.
   */
  public synchronized IPartitionedCacheImpl<S> getCacheInternal() {
    if (m_cacheImpl == null) {
      m_cacheImpl = createCacheInternal(m_cacheLock);
    }
    return m_cacheImpl;
  }

  protected ReentrantReadWriteLock getCacheLock() {
    return m_cacheLock;
  }

  /**
   * @return the item of the class for the current partition and language, null if it cannot be built
   */
  @SuppressWarnings("unchecked")
  public <T extends S> T getItem(Class<T> itemClass) {
    PartitionedCacheValue<S> v = getPartitionedCacheValue(createCacheKey(itemClass));
    return v != null ? (T) v.getValue() : null;
  }

  public PartitionedCacheValue<S> getPartitionedCacheValue(Class<? extends S> itemClass) {
    return getPartitionedCacheValue(createCacheKey(itemClass));
  }

  /**
   * @return the cached value of the key, built if missing
   */
  public PartitionedCacheValue<S> getPartitionedCacheValue(PartitionedCacheKey<S> key) {
    if (key == null || key.getItemClass() == null) {
      return null;
    }
    // The read lock is shared, so lookups and builds run side by side and only exclude holders of
    // the write lock.
    m_cacheLock.readLock().lock();
    try {
      IPartitionedCacheImpl<S> cache = getCacheInternal();
      PartitionedCacheValue<S> value = cache.getPartitionedCacheValue(key);
      if (value != null) {
        return value;
      }
      // The in-cache set is a snapshot of every key stored now. The answer can therefore point at
      // an owner already held instead of sending its value again.
      List<PartitionedCacheResponse<S>> responses = createInstances(Collections.singletonList(new PartitionedCacheRequest<S>(key, cache.partitionedCacheKeySet())));
      // A null or empty answer means the item cannot be built.
      PartitionedCacheResponse<S> response = responses != null && !responses.isEmpty() ? responses.get(0) : null;
      if (response == null) {
        return null;
      }
      value = response.getValue();
      // If the owner entry was dropped in the meantime, the lookup below yields null, and so does
      // this call.
      if (value == null && response.getOwnerKey() != null) {
        // the owner's item is already cached
        value = cache.getPartitionedCacheValue(response.getOwnerKey());
      }
      if (value == null) {
        return null;
      }
      // Stored under the owner key and under the requested key, so later requests from other
      // partitions that share the owner find it. Example: partition B, which does not override an
      // item owned by partition A, gets the value keyed (class, language, A) also under (class,
      // language, B).
      cache.putPartitionedCacheValue(value.getOwnerKey(), value);
      cache.putPartitionedCacheValue(key, value);
      return value;
    }
    finally {
      m_cacheLock.readLock().unlock();
    }
  }

  /**
   * drops the items of the classes in all partitions and languages and returns them rebuilt for the
   * current partition (an element is null where an item cannot be built)
   */
  public List<S> reloadItems(List<Class<? extends S>> itemClasses) {
    // Null input gives an empty list without touching the cache.
    List<S> result = new ArrayList<S>();
    if (itemClasses == null) {
      return result;
    }
    // All classes are dropped before any is rebuilt, so no rebuild finds a listed class still
    // cached. The result keeps the input order.
    for (Class<? extends S> c : itemClasses) {
      getCacheInternal().removeItemClass(c);
    }
    for (Class<? extends S> c : itemClasses) {
      result.add(getItem(c));
    }
    return result;
  }

  /**
   * drops all items
   */
  public void clear() {
    // keySet returns a copy, so removing entries while iterating is allowed.
    for (Class<? extends S> c : keySet()) {
      getCacheInternal().removeItemClass(c);
    }
  }

  /**
   * @return the classes of the cached items
   */
  public Set<Class<? extends S>> keySet() {
    // A class cached for several partitions or languages appears once.
    Set<Class<? extends S>> set = new HashSet<Class<? extends S>>();
    for (PartitionedCacheKey<S> k : getCacheInternal().partitionedCacheKeySet()) {
      set.add(k.getItemClass());
    }
    return set;
  }
}
