/*
 * Permission constructed with a partition uid and named after its own simple class name;
 * GroupwareDomainSupport.initialize registers it.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class ReadGroupwareTaskPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public ReadGroupwareTaskPermission(Uid partitionUid) {
    super("ReadGroupwareTaskPermission", partitionUid);
  }
}
