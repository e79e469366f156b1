package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

/**
 * Descriptor of {@link TicketKey}; its single instance is the key's DESCRIPTOR.
 */
public final class TicketKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final TicketKeyDescriptor INSTANCE = new TicketKeyDescriptor();

  /**
   * Private, so no second descriptor can be built.
   */
  private TicketKeyDescriptor() {
    super(TicketKey.class, 318599L, "Ticket", "Tickets");
  }
}
