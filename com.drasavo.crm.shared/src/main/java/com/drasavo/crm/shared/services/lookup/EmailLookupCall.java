/*
 * Lookup call answered by IEmailLookupService, taking a client id as a String parameter.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class EmailLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Null until setClientId is called; it is kept as a String and passed unchanged with the call.
   */
  private String m_clientId;

  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IEmailLookupService.class;
  }

}
