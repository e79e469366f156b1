/*
 * Permission to update ticket testcases, checked within the partition whose Uid is passed in.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateTicketTestcasePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  /**
   * The name given to the superclass is the class name written as a literal, so renaming the class
   * leaves it unchanged.
   */
  public UpdateTicketTestcasePermission(Uid partitionUid) {
    super("UpdateTicketTestcasePermission", partitionUid);
  }
}
