package com.drasavo.crm.shared.core.common.cache;

import java.io.Serializable;

/**
 * A cached item with the key it is owned by (the partition it was built for).
 */
public class PartitionedCacheValue<S> implements Serializable {
  private static final long serialVersionUID = 1L;

  private final S m_value;
  /**
   * The support also uses this as a cache key, so lookups from other partitions can reach this
   * value.
   */
  private final PartitionedCacheKey<S> m_ownerKey;

  public PartitionedCacheValue(S value, PartitionedCacheKey<S> ownerKey) {
    m_value = value;
    m_ownerKey = ownerKey;
  }

  public S getValue() {
    return m_value;
  }

  public PartitionedCacheKey<S> getOwnerKey() {
    return m_ownerKey;
  }
}
