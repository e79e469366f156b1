/*
 * Names the right to create testcases and passes the given partition uid with that fixed name to
 * the superclass.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateTicketTestcasePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateTicketTestcasePermission(Uid partitionUid) {
    super("CreateTicketTestcasePermission", partitionUid);
  }
}
