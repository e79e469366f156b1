package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;

/**
 * Move code form param.
 */
public class MoveCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_ucUid;
  private Uid m_partitionUid;

  public Uid getUcUid() {
    return m_ucUid;
  }

  public void setUcUid(Uid ucUid) {
    m_ucUid = ucUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
