package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;

/**
 * Parameters of the PartitionCodeTablePage in the partition they are loaded for.
 */
public class PartitionCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
