/*
 * Serializable parameter for the ticket detail page form, carrying one ticket key that is null
 * until set.
 */
package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class TicketDetailPageFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TicketKey m_ticketKey;

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }
}
