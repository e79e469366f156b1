/*
 * Serializable argument of IServiceLinePageService.load, carrying only the ServiceLineKey of the
 * service line whose detail page data is wanted.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import java.io.Serializable;

public class ServiceLineDetailPageFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ServiceLineKey m_serviceLineKey;

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }
}
