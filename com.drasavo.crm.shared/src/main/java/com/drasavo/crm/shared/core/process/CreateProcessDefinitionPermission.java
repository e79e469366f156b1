/*
 * Permission named by a fixed string and handed to the base class together with the partition Uid
 * it applies to.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateProcessDefinitionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateProcessDefinitionPermission(Uid partitionUid) {
    super("CreateProcessDefinitionPermission", partitionUid);
  }
}
