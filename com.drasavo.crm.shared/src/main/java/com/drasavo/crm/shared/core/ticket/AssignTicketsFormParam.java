/*
 * Serializable parameter naming the tickets for the assignment form; the key array is stored and
 * returned by reference.
 */
package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class AssignTicketsFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TicketKey[] m_ticketKeys;

  public TicketKey[] getTicketKeys() {
    return m_ticketKeys;
  }

  public void setTicketKeys(TicketKey[] ticketKeys) {
    m_ticketKeys = ticketKeys;
  }
}
