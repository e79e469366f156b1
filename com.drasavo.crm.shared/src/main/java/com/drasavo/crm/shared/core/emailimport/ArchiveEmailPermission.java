/*
 * Stateless partition permission: the constructor passes a name literal equal to the simple class
 * name and the given partition uid to AbstractCorePermission.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ArchiveEmailPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ArchiveEmailPermission(Uid partitionUid) {
    super("ArchiveEmailPermission", partitionUid);
  }
}
