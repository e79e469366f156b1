/*
 * Names the right to read testcases and passes the given partition uid with that fixed name to the
 * superclass.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadTicketTestcasePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadTicketTestcasePermission(Uid partitionUid) {
    super("ReadTicketTestcasePermission", partitionUid);
  }
}
