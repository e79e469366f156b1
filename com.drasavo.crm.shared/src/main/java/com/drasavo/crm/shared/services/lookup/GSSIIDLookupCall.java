/*
 * Lookup call answered remotely by IGSSIIDLookupService, carrying a client id as its one extra
 * property.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class GSSIIDLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Null until set; the getter and setter carry the BsiCaseBeanProperty annotation and simply read
   * and write this field.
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
    return IGSSIIDLookupService.class;
  }
}
