package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Attribute activate code form param.
 */
public class AttributeActivateCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid[] m_codeUids;
  private Uid m_partitionUid;

  public Uid[] getCodeUids() {
    return m_codeUids;
  }

  public void setCodeUids(Uid[] codeUids) {
    m_codeUids = codeUids;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
