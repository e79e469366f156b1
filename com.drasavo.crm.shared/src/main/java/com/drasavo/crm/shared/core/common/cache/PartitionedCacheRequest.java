package com.drasavo.crm.shared.core.common.cache;

import java.io.Serializable;
import java.util.Set;

/**
 * Request for a cache item; the in-cache set holds the owner keys the requester already has, whose
 * values need not be sent again.
 */
public class PartitionedCacheRequest<S> implements Serializable {
  private static final long serialVersionUID = 1L;

  private final PartitionedCacheKey<S> m_cacheKey;
  /**
   * Held as given, not copied; the support passes a fresh snapshot.
   */
  private final Set<PartitionedCacheKey<S>> m_inCacheSet;

  public PartitionedCacheRequest(PartitionedCacheKey<S> cacheKey, Set<PartitionedCacheKey<S>> inCacheSet) {
    m_cacheKey = cacheKey;
    m_inCacheSet = inCacheSet;
  }

  public PartitionedCacheKey<S> getCacheKey() {
    return m_cacheKey;
  }

  public Set<PartitionedCacheKey<S>> getInCacheSet() {
    return m_inCacheSet;
  }
}
