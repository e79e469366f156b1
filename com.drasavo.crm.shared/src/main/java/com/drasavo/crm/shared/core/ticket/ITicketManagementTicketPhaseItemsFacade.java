/*
 * Holder that exposes the ticket management phase rows as an array.
 */
package com.drasavo.crm.shared.core.ticket;

public interface ITicketManagementTicketPhaseItemsFacade {
  ITicketManagementTicketPhaseItemFacade[] getItems();
}
