/*
 * Creation permission scoped to a partition: the constructor hands its base a fixed name together
 * with the given partition Uid, which is passed through unchecked.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateBankConnectionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateBankConnectionPermission(Uid partitionUid) {
    super("CreateBankConnectionPermission", partitionUid);
  }
}
