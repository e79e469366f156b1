/*
 * Permission named UpdatePersonalDataPermission, scoped by the partition uid given to the
 * constructor, which passes it to the base together with the name.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdatePersonalDataPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdatePersonalDataPermission(Uid partitionUid) {
    super("UpdatePersonalDataPermission", partitionUid);
  }
}
