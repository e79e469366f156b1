/*
 * Lookup call served by ICampaignAttributeLookupService that sends one boolean flag,
 * communication, along with each request.
 */
package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CampaignAttributeLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICampaignAttributeLookupService.class;
  }
  /**
   * Primitive boolean, so it defaults to false and can never be null.
   */
  private boolean m_communication;

  public boolean isCommunication() {
    return m_communication;
  }

  public void setCommunication(boolean communication) {
    m_communication = communication;
  }
}
