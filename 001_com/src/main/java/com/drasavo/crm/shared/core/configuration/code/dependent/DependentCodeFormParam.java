package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Dependent code form param.
 */
public class DependentCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUid;
  private Uid m_key;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }
}
