/*
 * Unlike the row-level ticket permissions here, it keeps no item key and hands its partition Uid
 * to the base class.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadTicketInternalPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadTicketInternalPermission(Uid partitionUid) {
    super("ReadTicketInternalPermission", partitionUid);
  }
}
