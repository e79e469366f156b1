/*
 * Permission to create ticket testcycles, checked within the partition whose Uid is passed to the
 * constructor.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateTicketTestcyclePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * The name passed to the superclass is this class's name written as a literal string.
   */
  public CreateTicketTestcyclePermission(Uid partitionUid) {
    super("CreateTicketTestcyclePermission", partitionUid);
  }
}
