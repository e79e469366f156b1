/*
 * Serializable parameter for the time machine form that holds a new and an old form data, a domain
 * root key and a partition uid. Each value is set and read through plain accessors with no checks,
 * so any of them may be null.
 */
package com.drasavo.crm.shared.core.timemachine;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.io.Serializable;

/**
 * Timemachine form param.
 */
public class TimemachineFormParam implements Serializable {
  /**
   * Kept at 1. If this value changes, data serialized with the old value no longer deserializes.
   */
  private static final long serialVersionUID = 1L;
  private AbstractFormData m_newFormData;
  private IDomainRootKey m_domainKey;
  private AbstractFormData m_oldFormData;
  private Uid m_partitionUid;

  public AbstractFormData getNewFormData() {
    return m_newFormData;
  }

  public void setNewFormData(AbstractFormData newFormData) {
    m_newFormData = newFormData;
  }

  public IDomainRootKey getDomainKey() {
    return m_domainKey;
  }

  public void setDomainKey(IDomainRootKey domainKey) {
    m_domainKey = domainKey;
  }

  public AbstractFormData getOldFormData() {
    return m_oldFormData;
  }

  public void setOldFormData(AbstractFormData oldFormData) {
    m_oldFormData = oldFormData;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
