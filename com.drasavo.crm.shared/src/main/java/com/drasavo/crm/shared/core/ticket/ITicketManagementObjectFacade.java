/*
 * Access to ticket management data: its phase items and a setter for the phase schema Uid.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ITicketManagementObjectFacade {
  ITicketManagementTicketPhaseItemsFacade getTicketPhaseItems();

  void setTicketPhaseSchemaUid(Uid uid);
}
