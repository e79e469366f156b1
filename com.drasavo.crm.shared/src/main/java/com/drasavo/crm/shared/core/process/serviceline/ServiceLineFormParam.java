/*
 * Serializable argument of IServiceLineProcessService.load and prepareCreate, carrying a
 * ServiceLineKey and a partition Uid; both are plain mutable properties that stay null until their
 * setters run.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ServiceLineFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ServiceLineKey m_serviceLineKey;

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
