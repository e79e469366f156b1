package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;

/**
 * Permission checked in the partition of the current call.
 */
public class UpdateAssignTicketPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateAssignTicketPermission() {
    super("UpdateAssignTicketPermission", null);
  }
}
