package com.drasavo.crm.shared.core.common.cache;

import java.io.Serializable;

/**
 * Answer to a {@link PartitionedCacheRequest}: the owner key of the item and its value (null if the
 * requester already has it or there is none).
 */
public class PartitionedCacheResponse<S> implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * When the value is null, a non-null owner key tells the requester to reuse its own entry under
   * that key.
   */
  private final PartitionedCacheKey<S> m_ownerKey;
  private final PartitionedCacheValue<S> m_value;

  public PartitionedCacheResponse(PartitionedCacheKey<S> ownerKey, PartitionedCacheValue<S> value) {
    m_ownerKey = ownerKey;
    m_value = value;
  }

  public PartitionedCacheKey<S> getOwnerKey() {
    return m_ownerKey;
  }

  public PartitionedCacheValue<S> getValue() {
    return m_value;
  }
}
