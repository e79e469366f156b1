/*
 * Permission to create attribute configuration. It passes its name and the partition Uid to the
 * base class, so the check is scoped to that partition.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateAttributeConfigurationPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateAttributeConfigurationPermission(Uid partitionUid) {
    super("CreateAttributeConfigurationPermission", partitionUid);
  }
}
