/*
 * Permission to create a case frame, checked in the given partition Uid. Its name is fixed to the
 * class name.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateCaseFramePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateCaseFramePermission(Uid partitionUid) {
    super("CreateCaseFramePermission", partitionUid);
  }
}
