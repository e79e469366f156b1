package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;

/**
 * Abstract code form param.
 */
public class AbstractCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_languageUids;
  private Uid m_partitionUid;

  public Object getLanguageUids() {
    return m_languageUids;
  }

  public void setLanguageUids(Object languageUids) {
    m_languageUids = languageUids;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
