/*
 * Serializable parameter for a partition user table page, holding a single partition Uid filter
 * that callers set and read back; it is null until set.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class PartitionUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUidFilter;

  public Uid getPartitionUidFilter() {
    return m_partitionUidFilter;
  }

  public void setPartitionUidFilter(Uid partitionUidFilter) {
    m_partitionUidFilter = partitionUidFilter;
  }
}
