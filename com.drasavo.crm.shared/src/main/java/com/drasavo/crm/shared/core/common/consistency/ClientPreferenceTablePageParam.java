package com.drasavo.crm.shared.core.common.consistency;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Parameters of the ClientPreferenceTablePage in the partition they are loaded for.
 */
public class ClientPreferenceTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * There is no default; this stays null until setPartitionUid is called.
   */
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
