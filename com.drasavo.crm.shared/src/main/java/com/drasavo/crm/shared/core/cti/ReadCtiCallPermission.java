/*
 * Permission with the fixed name ReadCtiCallPermission; the caller supplies the partition Uid,
 * which is passed on to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadCtiCallPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadCtiCallPermission(Uid partitionUid) {
    super("ReadCtiCallPermission", partitionUid);
  }
}
