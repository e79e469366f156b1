/*
 * Lookup call served by IReferenceTicketLookupService that sends a ticket key along as an extra
 * criterion.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ReferenceTicketLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IReferenceTicketLookupService.class;
  }

  /**
   * Null until setTicketKey is called.
   */
  private TicketKey m_ticketKey;

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }
}
