/*
 * Parameter for the all-tickets page, carrying one optional ticket key that stays null until
 * setTicketKey is called.
 */
package com.drasavo.crm.shared.core.ticket;


public class AllTicketTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
  private TicketKey m_ticketKey;

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }
}
