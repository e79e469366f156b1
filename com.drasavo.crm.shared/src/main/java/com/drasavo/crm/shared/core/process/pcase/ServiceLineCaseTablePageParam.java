/*
 * Case table page parameters that add the key of a service line, which is null until
 * setServiceLineKey is called.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

public class ServiceLineCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private ServiceLineKey m_serviceLineKey;

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }
}
