/*
 * Permission with the fixed name ReadImportPermission; the caller supplies the partition Uid,
 * which is passed on to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadImportPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadImportPermission(Uid partitionUid) {
    super("ReadImportPermission", partitionUid);
  }
}
