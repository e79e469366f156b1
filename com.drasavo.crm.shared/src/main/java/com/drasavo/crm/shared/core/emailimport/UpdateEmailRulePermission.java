/*
 * Defines a permission named UpdateEmailRulePermission, bound to one partition uid.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class UpdateEmailRulePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public UpdateEmailRulePermission(Uid partitionUid) {
    // The name passed to the base class matches the class's simple name.
    super("UpdateEmailRulePermission", partitionUid);
  }
}
