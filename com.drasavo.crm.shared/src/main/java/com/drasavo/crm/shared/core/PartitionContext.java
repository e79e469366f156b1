package com.drasavo.crm.shared.core;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Metadata of a service request: the partition the request runs for.
 */
public class PartitionContext implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Final, so a context's partition is fixed once built. The constructor accepts null.
   */
  private final Uid m_partitionUid;

  public PartitionContext(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
