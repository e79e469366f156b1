/*
 * Partition-scoped permission with no state of its own: the constructor passes the literal
 * "CreateEmailRulePermission", unaffected by a class rename, and the caller's partition uid up.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Permission checked in the given partition.
 */
public class CreateEmailRulePermission extends AbstractCorePermission {
  private static final long serialVersionUID = 1L;

  public CreateEmailRulePermission(Uid partitionUid) {
    super("CreateEmailRulePermission", partitionUid);
  }
}
