package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.io.Serializable;

/**
 * Timemachine form param.
 */
public class TimemachineFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_newFormData;
  private IDomainRootKey m_domainKey;
  private Object m_oldFormData;
  private Uid m_partitionUid;

  public Object getNewFormData() {
    return m_newFormData;
  }

  public void setNewFormData(Object newFormData) {
    m_newFormData = newFormData;
  }

  public IDomainRootKey getDomainKey() {
    return m_domainKey;
  }

  public void setDomainKey(IDomainRootKey domainKey) {
    m_domainKey = domainKey;
  }

  public Object getOldFormData() {
    return m_oldFormData;
  }

  public void setOldFormData(Object oldFormData) {
    m_oldFormData = oldFormData;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
