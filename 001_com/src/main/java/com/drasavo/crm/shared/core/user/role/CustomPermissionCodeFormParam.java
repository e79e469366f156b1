package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CustomPermissionCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
