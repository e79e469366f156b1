package com.drasavo.crm.shared.core.user;

import java.io.Serializable;

public class PartitionUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_partitionUidFilter;

  public Object getPartitionUidFilter() {
    return m_partitionUidFilter;
  }

  public void setPartitionUidFilter(Object partitionUidFilter) {
    m_partitionUidFilter = partitionUidFilter;
  }
}
