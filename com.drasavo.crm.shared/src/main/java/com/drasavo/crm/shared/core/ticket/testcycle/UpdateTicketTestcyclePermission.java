/*
 * Permission to update ticket testcycles, checked within the partition whose Uid is passed in.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateTicketTestcyclePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * The superclass receives this class's name as a literal string, so renaming the class leaves it
   * unchanged.
   */
  public UpdateTicketTestcyclePermission(Uid partitionUid) {
    super("UpdateTicketTestcyclePermission", partitionUid);
  }
}
