/*
 * Names the right to change the assignment of one ticket and keeps that ticket's key for row level
 * checks, passing null where the partition permissions pass a partition uid.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateAssignTicketPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final TicketKey m_ticketKey;

  public UpdateAssignTicketPermission(TicketKey ticketKey) {
    super("UpdateAssignTicketPermission", null);
    m_ticketKey = ticketKey;
  }

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }
}
