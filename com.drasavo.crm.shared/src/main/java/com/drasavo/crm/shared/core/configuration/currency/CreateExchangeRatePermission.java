/*
 * Permission to create exchange rates; the constructor forwards a fixed name and the given
 * partition uid to AbstractCorePermission, one instance per partition checked.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateExchangeRatePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateExchangeRatePermission(Uid partitionUid) {
    super("CreateExchangeRatePermission", partitionUid);
  }
}
