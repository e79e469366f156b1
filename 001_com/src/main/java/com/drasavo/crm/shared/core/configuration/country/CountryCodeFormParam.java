package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Country code form param.
 */
public class CountryCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_key;
  private Uid m_partitionUid;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
