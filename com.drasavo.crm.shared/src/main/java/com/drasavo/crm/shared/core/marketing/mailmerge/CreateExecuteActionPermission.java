package com.drasavo.crm.shared.core.marketing.mailmerge;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission to create execute action, checked in the given partition.
 */
public class CreateExecuteActionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateExecuteActionPermission(Uid partitionUid) {
    super("CreateExecuteActionPermission", partitionUid);
  }
}
