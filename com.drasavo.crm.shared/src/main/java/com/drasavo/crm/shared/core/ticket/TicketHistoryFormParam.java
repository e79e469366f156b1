/*
 * Serializable pair of keys naming a ticket and one of its history entries. Both are plain
 * properties that stay null until their independent setters are called.
 */
package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class TicketHistoryFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TicketKey m_ticketKey;

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }

  private TicketHistoryKey m_ticketHistoryKey;

  public TicketHistoryKey getTicketHistoryKey() {
    return m_ticketHistoryKey;
  }

  public void setTicketHistoryKey(TicketHistoryKey ticketHistoryKey) {
    m_ticketHistoryKey = ticketHistoryKey;
  }
}
