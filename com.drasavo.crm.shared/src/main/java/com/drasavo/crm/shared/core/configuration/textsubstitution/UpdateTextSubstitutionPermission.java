/*
 * Names the permission to update text substitution rules and binds it to one partition, so each
 * check is made against the Uid passed at construction.
 */
package com.drasavo.crm.shared.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateTextSubstitutionPermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateTextSubstitutionPermission(Uid partitionUid) {
    super("UpdateTextSubstitutionPermission", partitionUid);
  }
}
